/*
 * Renders the reviews screen for one product. It gets ReviewsViewModel from the current
 * ViewModelStoreOwner and reads four of its flows as state. It then writes the shared TopBarState
 * and starts a load effect, a state-sync effect and a cart-sync effect. Once product detail
 * exists, it lays out a weighted review list, a divider and a button row; the add-to-cart button
 * is shown only while in stock, and canReview feeds the evaluate button. Each remembered object
 * sits in a composer slot and is rebuilt only when its slot is empty or one of its key checks
 * reports a change. The two helper functions run the cart-quantity and evaluate-click paths.
 */
package app.ui.state

import android.content.Context

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.lifecycle.k

import app.cart.AddToCartTask
import app.cartactions.CartClickAction
import app.defaults.CartStateHolder
import app.defaults.UserSession
import app.homepage.content.ReviewsLoadEffect
import app.navigation.AppNavigator
import app.navigation.StockCheckTask
import app.recomposition.ScreenRestarter
import app.retry.CartSyncEffect
import app.retry.ReviewsStateEffect
import app.reviewactions.ReviewClickAction
import app.theme.Dimens
import app.toolbar.ToolbarActions
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.Buttons
import app.ui.screens2.ScreenComposables
import app.ui.screens2.TopBarState

import app.ui.home.c0_2
import app.ui.home.f0_2

import com.selvovo.android.R
import com.selvovo.android.core.client.models.ProductDetail
import com.selvovo.android.core.client.models.StockStatus
import com.selvovo.android.core.client.models.User

import app.cloud.a0_2
import app.cloud.e1_2
import app.cloud.s_2
import app.cloud.x2_2

import l1.h1_2
import l1.i_2

import q3.p0_2

import q8.z_2

/**
 * Both wrappers are built once, when top-level values initialize, each pairing a fixed integer
 * with a ScreenComposables variant: 4 for content, 5 for the top bar.
 */
@JvmField
val reviewsContentLambda =
    l2.c_2(
        16270600,
        ScreenComposables(4),
        false,
    )

@JvmField
val reviewsTopBarLambda =
    l2.c_2(
        -1984897383,
        ScreenComposables(5),
        false,
    )

@Suppress("UNCHECKED_CAST")
fun ReviewsScreen(
    changed: Int,
    composer: s_2,
    productId: String,
    navController: z_2,
) {
    composer.e0(-1404151960)
    // Adds bits 4 or 2 for navController and 32 or 16 for productId. With neither reported changed
    // and changed equal to 0, dirty is 2 or 16, which is 18.
    val dirty = changed or (if (composer.h(navController)) 4 else 2) or (if (composer.f(productId)) 32 else 16)
    // The second argument is false only when dirty and 0x13 equals 18, as in the example above.
    // Then the else branch calls W instead of rebuilding anything; a changed productId gives 34
    // and 0x13, which is 2, so the body runs.
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        // Coroutine scope remembered across recompositions
        var scopeSlot = composer.Q()
        val empty = d2.m_2.a
        if (scopeSlot == empty) {
            scopeSlot = a0_2.o(composer)
            composer.n0(scopeSlot)
        }
        val scope = scopeSlot as c0_2
        val context = composer.j(p0_2.b) as Context
        val owner = h6.a_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = if (owner is k) owner.d() else g6.a_2.b
        val viewModel = ab.p_2.J(ReviewsViewModel::class, owner, null, extras, composer) as ReviewsViewModel
        val reviewsState = rd.b_2.e0(viewModel.reviews, composer)
        val productDetailState = rd.b_2.e0(viewModel.productDetail, composer)
        val uiState = rd.b_2.e0(viewModel.uiState, composer)
        val reviewItemsState = rd.b_2.e0(viewModel.reviewItems, composer)
        val cartLoaded = CartStateHolder.cartLoaded
        // Without a user or a list of reviewable products, reviewing stays allowed
        val canReview = (UserSession.user.value as User?)?.reviewableProducts?.contains(productId) ?: true

        var selectionSlot = composer.Q()
        if (selectionSlot == empty) {
            selectionSlot = a0_2.x(null)
            composer.n0(selectionSlot)
        }
        val selectionState = selectionSlot as e1_2<Any?>

        // inStockState is rebuilt whenever the detail check reports a change. A null detail gives
        // a null stockStatus, which differs from NONE, so the state is true until detail arrives.
        val productDetailChanged = composer.f(productDetailState.value as ProductDetail?)
        var inStockSlot = composer.Q()
        if (productDetailChanged || inStockSlot == empty) {
            val stockStatus = (productDetailState.value as ProductDetail?)?.product?.stockStatus
            inStockSlot = a0_2.x(stockStatus != StockStatus.NONE)
            composer.n0(inStockSlot)
        }
        val inStockState = inStockSlot as e1_2<Boolean>

        // Top bar configuration
        composer.c0(-770273748)
        val title = be.d_2.F(R.string.reviews_topBar_label, composer)
        // TopBarState is shared, so every pass through this block overwrites its title, subtitle,
        // icon and both actions. Subtitle and secondary action are set to null so values from
        // elsewhere do not remain.
        TopBarState.title.value = title
        TopBarState.subtitle.value = null
        TopBarState.actionIcon.value = R.drawable.cart_icon
        val navControllerChanged = composer.h(navController)
        var cartActionSlot = composer.Q()
        // A new ToolbarActions is created only when navController is reported changed, so the cart
        // icon keeps the same handler object otherwise.
        if (navControllerChanged || cartActionSlot == empty) {
            cartActionSlot = ToolbarActions(navController, 4)
            composer.n0(cartActionSlot)
        }
        TopBarState.onActionClick.value = cartActionSlot as qr.a_2
        TopBarState.onSecondaryAction.value = null
        composer.q(false)

        // Equals 32 when the productId check set bit 32 and changed carries no other bit in 0x70;
        // the effects and actions below use it as the productId-changed test.
        val productIdBits = dirty and 0x70
        // ReviewsLoadEffect captures the detail state, view model, productId, context and reviews
        // state, and is rebuilt when any of these is reported changed.
        val loadKeysChanged = composer.f(productDetailState) or composer.h(viewModel) or (productIdBits == 32) or
            composer.h(context) or composer.f(reviewsState)
        var loadSlot = composer.Q()
        if (loadKeysChanged || loadSlot == empty) {
            loadSlot = ReviewsLoadEffect(productDetailState, viewModel, productId, context, reviewsState, null)
            composer.n0(loadSlot)
        }
        val effectKey = cr.c0_2.a
        // The load effect and the cart effect below both pass cr.c0_2.a as their key argument, so
        // their inputs reach them only through the slot objects rebuilt above.
        a0_2.f(composer, effectKey, loadSlot as qr.e_2)

        val uiValue = uiState.value
        val itemsValue = reviewItemsState.value
        val reviewsValue = reviewsState.value
        val stateKeysChanged = composer.f(reviewsState) or composer.f(reviewItemsState) or composer.f(uiState)
        var stateEffectSlot = composer.Q()
        if (stateKeysChanged || stateEffectSlot == empty) {
            stateEffectSlot = ReviewsStateEffect(reviewsState, reviewItemsState, uiState, selectionState, null, 21)
            composer.n0(stateEffectSlot)
        }
        // Receives the three current values directly, together with a ReviewsStateEffect that is
        // rebuilt when any of the three state holders is reported changed.
        a0_2.g(uiValue, itemsValue, reviewsValue, stateEffectSlot as qr.e_2, composer)

        val cartKeysChanged = composer.h(viewModel) or composer.h(navController) or composer.f(cartLoaded) or
            composer.h(scope) or composer.h(context)
        var cartEffectSlot = composer.Q()
        if (cartKeysChanged || cartEffectSlot == empty) {
            val cartEffect = CartSyncEffect(viewModel, navController, scope, cartLoaded, context, null)
            composer.n0(cartEffect)
            cartEffectSlot = cartEffect
        }
        a0_2.f(composer, effectKey, cartEffectSlot as qr.e_2)

        // While product detail is null, nothing is laid out under the top bar, and the two
        // branches pass different numbers to c0.
        val productDetail = productDetailState.value as ProductDetail?
        if (productDetail == null) {
            composer.c0(1895808218)
            composer.q(false)
        } else {
            composer.c0(1895808219)
            // Outer column: review list above the action row
            val verticalArrangement = i_2.c
            val horizontalAlignment = q2.c_2.j0
            val columnPolicy = l1.q_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val columnKeyHash = java.lang.Long.hashCode(composer.T)
            val columnLocals = composer.l()
            val modifierCompanion = q2.m_2.a
            val columnModifier = q2.a_2.c(composer, modifierCompanion)
            val nodeFactory = p3.j_2.b
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.q0()
            }
            val setMeasurePolicy = p3.j_2.f
            a0_2.C(composer, columnPolicy, setMeasurePolicy)
            val setLocals = p3.j_2.e
            a0_2.C(composer, columnLocals, setLocals)
            val setKeyHash = p3.j_2.g
            if (composer.S || composer.Q() != columnKeyHash) {
                unnamed.a_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = p3.j_2.d
            a0_2.C(composer, columnModifier, setModifier)
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
            }
            // The list gets weight 1 with fill true, so it takes the height left over after the
            // divider and the action row.
            val listModifier = LayoutWeightElement(1.0f, true)
            val bottomPadding = Dimens.bottomPadding
            val listPadding = androidx.compose.foundation.layout.b_2.c(0.0f, 0.0f, bottomPadding, 7)
            // selectionState is not one of the checks; its slot keeps the one state object created
            // when that slot was empty.
            val listKeysChanged = composer.h(productDetail) or composer.f(inStockState) or composer.h(navController) or
                composer.g(canReview) or composer.f(reviewsState) or composer.h(viewModel)
            var listContentSlot = composer.Q()
            if (listKeysChanged || listContentSlot == empty) {
                listContentSlot =
                    ReviewsListContent(canReview, productDetail, navController, inStockState, reviewsState, viewModel, selectionState)
                composer.n0(listContentSlot)
            }
            mf.b_2.c(listModifier, null, listPadding, null, null, null, false, listContentSlot as qr.c_2, composer, 0, 250)
            Buttons.Divider(0L, composer, 0, 1)

            // Action row with the add-to-cart and evaluate buttons
            val rowArrangement = i_2.g(Dimens.buttonSpacing)
            val rowModifier = androidx.compose.foundation.layout.b_2.m(
                androidx.compose.foundation.layout.b_2.l(modifierCompanion, Dimens.horizontalPadding, 0.0f, 2),
                0.0f,
                Dimens.topPadding,
                0.0f,
                bottomPadding,
                5,
            )
            val rowPolicy = l1.e1_2.a(rowArrangement, q2.c_2.g0, composer, 0)
            val rowKeyHash = java.lang.Long.hashCode(composer.T)
            val rowLocals = composer.l()
            val rowMaterialized = q2.a_2.c(composer, rowModifier)
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.q0()
            }
            a0_2.C(composer, rowPolicy, setMeasurePolicy)
            a0_2.C(composer, rowLocals, setLocals)
            if (composer.S || composer.Q() != rowKeyHash) {
                unnamed.a_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            a0_2.C(composer, rowMaterialized, setModifier)
            val inStock = inStockState.value
            val rowScope = h1_2.a
            // The add-to-cart cell is emitted only while inStock is true. Both cells pass 1.0f to
            // rowScope.a, so when present they share the row.
            if (inStock) {
                composer.c0(-1215836747)
                val cellModifier = rowScope.a(modifierCompanion, 1.0f)
                val cellPolicy = l1.q_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                val cellKeyHash = java.lang.Long.hashCode(composer.T)
                val cellLocals = composer.l()
                val cellMaterialized = q2.a_2.c(composer, cellModifier)
                composer.g0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.q0()
                }
                a0_2.C(composer, cellPolicy, setMeasurePolicy)
                a0_2.C(composer, cellLocals, setLocals)
                if (composer.S || composer.Q() != cellKeyHash) {
                    unnamed.a_2.x(cellKeyHash, composer, cellKeyHash, setKeyHash)
                }
                a0_2.C(composer, cellMaterialized, setModifier)
                val buttonStyle = ButtonStyle.Secondary
                val buttonSize = ButtonSize.Small
                val addKeysChanged = composer.h(viewModel) or composer.h(navController) or composer.f(cartLoaded) or
                    // CartClickAction captures productId as well as the cart-sync inputs, so a new
                    // product id replaces the handler.
                    composer.h(scope) or composer.h(context) or (productIdBits == 32)
                var addToCartSlot = composer.Q()
                if (addKeysChanged || addToCartSlot == empty) {
                    val addToCart = CartClickAction(productId, viewModel, navController, scope, cartLoaded, context, 2)
                    composer.n0(addToCart)
                    addToCartSlot = addToCart
                }
                Buttons.AppButton(
                    buttonSize, buttonStyle, false, R.string.add_to_cart, null, null, null, null, null, false, false,
                    "reviewsAddToCart", addToCartSlot as qr.a_2, composer, 54, 384, 4084,
                )
                composer.q(true)
                composer.q(false)
            } else {
                composer.c0(-1215390843)
                composer.q(false)
            }
            val evaluateModifier = rowScope.a(modifierCompanion, 1.0f)
            val evaluatePolicy = l1.q_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val evaluateKeyHash = java.lang.Long.hashCode(composer.T)
            val evaluateLocals = composer.l()
            val evaluateMaterialized = q2.a_2.c(composer, evaluateModifier)
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.q0()
            }
            a0_2.C(composer, evaluatePolicy, setMeasurePolicy)
            a0_2.C(composer, evaluateLocals, setLocals)
            if (composer.S || composer.Q() != evaluateKeyHash) {
                unnamed.a_2.x(evaluateKeyHash, composer, evaluateKeyHash, setKeyHash)
            }
            a0_2.C(composer, evaluateMaterialized, setModifier)
            val evaluateSize = ButtonSize.Small
            // ReviewClickAction reads productDetailState rather than a captured detail, so only
            // the state holder, productId and navController decide when it is rebuilt.
            val evaluateKeysChanged = composer.f(productDetailState) or (productIdBits == 32) or composer.h(navController)
            var evaluateSlot = composer.Q()
            if (evaluateKeysChanged || evaluateSlot == empty) {
                evaluateSlot = ReviewClickAction(productId, navController, productDetailState, 29)
                composer.n0(evaluateSlot)
            }
            // canReview goes in the third argument, where the add-to-cart button passes false.
            Buttons.AppButton(
                evaluateSize, null, canReview, R.string.evaluate_uppercase, null, null, null, null, null, false, false,
                "evaluateButton", evaluateSlot as qr.a_2, composer, 6, 384, 4082,
            )
            ae.i_2.u(composer, true, true, true, false)
        }
    } else {
        composer.W()
    }
    // If the composer returns an update scope, a ScreenRestarter built from this call's
    // navController, productId and changed values is stored in its d field.
    composer
        .u()
        ?.let { scopeUpdate ->
            scopeUpdate.d =
                ScreenRestarter(
                    navController,
                    productId,
                    changed,
                    5,
                )
        }
}

/**
 * Hands f0_2.z an AddToCartTask for productId with the quantity already in the cart summary and
 * the current cart products.
 */
fun launchCartQtyUpdate(
    scope: c0_2,
    context: Context,
    productId: String,
) {
    f0_2.z(
        scope,
        null,
        null,
        AddToCartTask(
            productId,
            CartStateHolder.cartSummaryResponse()?.cartSummary?.items?.find { it.id == productId }?.qty ?: 0,
            CartStateHolder.cartProducts(),
            context,
            null,
            1,
        ),
        3,
    )
}

/**
 * Chooses one of three paths. A logged-out user is sent to the reviews route; a logged-in user
 * gets a StockCheckTask while isEvaluated is false, and otherwise the cart quantity update.
 */
fun onEvaluateClicked(
    viewModel: ReviewsViewModel,
    navController: z_2,
    scope: c0_2,
    isEvaluated: x2_2<Boolean>,
    context: Context,
    productId: String,
) {
    if (UserSession.isLoggedIn()) {
        if (!isEvaluated.value) {
            StockCheckTask(productId, scope, context, null)
                .let { block ->
                    f0_2.z(scope, null, null, block, 3)
                }
        } else {
            launchCartQtyUpdate(scope, context, productId)
        }
    } else {
        // The product id is saved on the view model before navigating, and the route is REVIEWS/
        // followed by the id, for example REVIEWS/42.
        viewModel.pendingProductId.update(productId)
        AppNavigator.navigate(navController, "REVIEWS/".plus(productId))
    }
}
