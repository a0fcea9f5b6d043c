package app.cart.checkout

import app.dispatch.q0_2
import android.content.Context
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.ui2.j5
import app.ui2.n6_2
import app.ui2.p8_2
import app.ui2.q3_2
import app.ui2.r2_2
import app.ui2.t2_2
import app.ui2.y4
import brands.ScreenTitleKt
import app.ui.home.f0_2
import buttons.SheetClickLambdas
import app.cart3.CartViewModel
import categories.CategoryChipContents
import chips.ChipSelectionRow
import clicks.ClickLambdas
import com.selvovo.android.R
import com.selvovo.android.core.client.models.AppVersion
import com.selvovo.android.core.client.models.BrandLandingPage
import com.selvovo.android.core.client.models.BtcProducts
import com.selvovo.android.core.client.models.CartSummaryResponse
import com.selvovo.android.core.client.models.HomePage
import com.selvovo.android.core.client.models.HomepageContentStatuses
import com.selvovo.android.core.client.models.SearchProduct
import app.ui.components.ArrowRowKt
import app.cloud.a0_2
import app.cloud.e1_2
import app.cloud.s_2
import app.cloud.x2_2
import db.AppUiHelpers
import app.defaults.ExternalLinks
import effects.TierEffectLambdas
import filters.CategoryFilterContents
import format.PriceFormat
import handlers.NavigationHandler
import app.ui.helpers2.UiHelpers
import home.CampaignHandler
import icons.BottomBarIconContent
import java.text.Collator
import l1.g1_2
import l1.q_2
import labels.LabelContents
import app.viewmodel.LiveDataHolder
import app.compose.x_2
import app.launch.BottomBarItem
import navigation.BottomBarItemClick
import p3.j_2
import products.ProductRowContents
import q3.p0_2
import q8.z_2
import app.ui2.CartActionsCoroutine
import app.gratis.compose.ShopComposables
import theme.BodyTypography
import theme.Color2
import theme.ColorPalette
import theme.Dimens
import theme.FontWeightType
import theme.IconColors
import theme.SecondaryTextStyle
import theme.TitleTypography
import unnamed.DeliveryType
import unnamed.OnlineOrderDetail
import unnamed.ReturnRequest
import unnamed.StoreOrderDetail

/**
 * Merged composable and callback bodies; [kind] selects which one runs.
 */
class CheckoutComposables private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
) : (Any?, Any?, Any?) -> Any {

    /**
     * Puts navController in the second slot, so the caller passes kind, first, third and fourth
     * followed by the controller. Every branch that casts second to z_2 reads it back from there.
     */
    constructor(kind: Int, first: Any?, third: Any?, fourth: Any?, navController: z_2) :
        this(kind, first, navController, third, fourth)

    /**
     * Keeps the primary slot order but takes kind last. Here second need not be a z_2: branch 5
     * reads a LiveDataHolder from it.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(kind, first, second, third, fourth)

    /**
     * Fixes kind at 4 and routes onClose to first, deliveryType to second, cartSummary to third
     * and totalText to fourth. Branch 4 casts them back from exactly those slots, so reordering
     * here without changing that branch breaks the casts at run time.
     */
    constructor(
        onClose: () -> Unit,
        totalText: String?,
        deliveryType: e1_2<DeliveryType?>,
        cartSummary: e1_2<CartSummaryResponse?>,
    ) : this(4, onClose, deliveryType, cartSummary, totalText)

    /**
     * Fixes kind at 7. viewModel goes to first, navController to second, onClose to third and
     * version to fourth, matching the casts at the top of branch 7.
     */
    constructor(viewModel: CartViewModel, onClose: () -> Unit, version: AppVersion, navController: z_2) :
        this(7, viewModel, navController, onClose, version)

    /**
     * Dispatches on kind to one of nine bodies: 0 through 7, plus a fallback for every other
     * value. In the drawing branches p2 is the s_2 composer and p3 the changed Int. p1 carries the
     * product list in branch 2 and the g1_2 row scope in the fallback. Branch 5 uses all three
     * parameters as a list name and two callbacks. Every branch yields Unit. A slot or parameter
     * of the wrong type fails with ClassCastException at its cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any =
        when (kind) {
            // Draws the brand screen title from the list, controller, landing page title and
            // selected tab, passing a literal 0 as the final argument.
            0 -> {
                val brands = first as List<*>
                val navController = second as z_2
                val landingPage = third as BrandLandingPage
                val selectedTab = fourth as String
                val composer = p2 as s_2
                val changed = p3 as Int
                // The second argument is false only when bit 0 of changed is 0 and bit 4 is 1. For
                // example, changed = 16 gives 16 and 0x11 = 16, so it is false, while changed = 17
                // or 0 gives true. When T returns false, W runs instead of ScreenTitle.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    ScreenTitleKt.ScreenTitle(
                        brands,
                        navController,
                        landingPage.title,
                        selectedTab,
                        composer,
                        0
                    )
                } else {
                    composer.W()
                }
                Unit
            }

            // Draws the home page campaigns behind the same T check as branch 0, with controller
            // and campaign handler taken from the slots.
            1 -> {
                val status = first as HomepageContentStatuses
                val homePage = third as HomePage
                val navController = second as z_2
                val campaignHandler = fourth as CampaignHandler
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // Campaigns are drawn only when status.campaigns is true. The else path still
                    // calls c0 with its own key followed by q(false), so both paths keep the same
                    // c0/q pairing.
                    if (status.campaigns) {
                        composer.c0(-2093889419)
                        // A campaign is kept only when both isActive and active are true; one flag
                        // alone is not enough. filter builds a new list on each run of this branch
                        // and leaves homePage.campaigns as it was.
                        AppUiHelpers.Campaigns(
                            homePage.campaigns.filter { it.isActive && it.active },
                            navController,
                            campaignHandler,
                            composer,
                            512
                        )
                        composer.q(false)
                    } else {
                        composer.c0(-485890528)
                        composer.q(false)
                    }
                } else {
                    composer.W()
                }
                Unit
            }

            // Lays out a column holding a list of category chips, followed by the products passed
            // in p1. This branch calls neither T nor W, so the column and both children are set up
            // on every invocation whatever changed holds.
            2 -> {
                val chipState = first as e1_2<*>
                val collator = third as Collator
                val navController = second as z_2
                val filterState = fourth as e1_2<*>
                val products = p1 as List<*>
                val composer = p2 as s_2
                val changed = p3 as Int
                // Column node
                val columnPolicy = q_2.a(l1.i_2.c, q2.c_2.j0, composer, 0)
                val keyHash = a0_2.s(composer)
                val localMap = composer.l()
                val materialized = q2.a_2.c(composer, q2.m_2.a)
                val factory = j_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                a0_2.C(composer, columnPolicy, j_2.f)
                a0_2.C(composer, localMap, j_2.e)
                val setKeyHash = j_2.g
                // The key hash is written only on the S path, or when the value read back from Q
                // differs from keyHash. An unchanged hash skips unnamed.a_2.x.
                if (composer.S || composer.Q() != keyHash) {
                    unnamed.a_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                a0_2.C(composer, materialized, j_2.d)
                val fill = androidx.compose.foundation.layout.c_2.a
                val listState = x_2.a(composer)
                val padding = Dimens.screenPadding
                val contentPadding = androidx.compose.foundation.layout.b_2.c(padding, padding, 0.0F, 8)
                val arrangement = l1.i_2.g(Dimens.itemSpacing)
                // CategoryChipContents is rebuilt only when f reports chipState changed, h reports
                // collator changed, or Q returns d2.m_2.a; otherwise the stored object is reused.
                // filterState is not part of this check, so a different filterState alone does not
                // trigger a rebuild.
                val contentChanged = composer.f(chipState) or composer.h(collator)
                var content = composer.Q()
                if (contentChanged || content == d2.m_2.a) {
                    content = CategoryChipContents(collator, filterState, chipState, 14)
                    composer.n0(content)
                }
                mf.b_2.d(
                    fill,
                    listState,
                    contentPadding,
                    arrangement,
                    null,
                    null,
                    false,
                    content as (Any?) -> Unit,
                    composer,
                    6,
                    232
                )
                // The mask is (changed shl 3) and 0x70, because infix and/or evaluate left to
                // right. For example, changed = 6 gives 48 and 0x70 = 48, and changed = 15 gives
                // 120 and 0x70 = 112.
                ArrowRowKt.CategoryProducts(navController, products, null, composer, changed shl 3 and 0x70, 4)
                composer.q(true)
                Unit
            }

            // Shows the request's status chip, then one ReturnProducts block for the online order
            // and one for the store order. Each block is guarded separately on its x2_2 value, so
            // zero, one or both can appear. Both reuse the request's products, approveds and
            // denieds and differ only in the items and subOrder taken from each detail.
            3 -> {
                val request = first as ReturnRequest
                val onlineOrder = third as x2_2<OnlineOrderDetail?>
                val navController = second as z_2
                val storeOrder = fourth as x2_2<StoreOrderDetail?>
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    ChipSelectionRow.StatusChip(request.status, composer, 0)
                    // value is read once into a local, so the null check and the items and
                    // subOrder reads below all see the same detail.
                    val onlineDetail = onlineOrder.value
                    if (onlineDetail == null) {
                        composer.c0(789745825)
                        composer.q(false)
                    } else {
                        composer.c0(789745826)
                        UiHelpers.ReturnProducts(
                            request.products,
                            request.approveds,
                            request.denieds,
                            onlineDetail.items,
                            onlineDetail.subOrder,
                            navController,
                            composer,
                            0
                        )
                        composer.q(false)
                    }

                    val storeDetail = storeOrder.value
                    if (storeDetail == null) {
                        composer.c0(790220001)
                        composer.q(false)
                    } else {
                        composer.c0(790220002)
                        UiHelpers.ReturnProducts(
                            request.products,
                            request.approveds,
                            request.denieds,
                            storeDetail.items,
                            storeDetail.subOrder,
                            navController,
                            composer,
                            0
                        )
                        composer.q(false)
                    }
                } else {
                    composer.W()
                }
                Unit
            }

            // Builds the cart total panel: a close icon aligned with HorizontalAlignElement(end),
            // then three ArrowRow lines for the total, the delivery fee and the payment amount. It
            // reads neither p1 nor p3 and has no T/W check, so it runs in full on every call.
            4 -> {
                val onClose = first as () -> Unit
                val totalText = fourth as String?
                val deliveryType = second as x2_2<DeliveryType?>
                val cartSummary = third as x2_2<CartSummaryResponse?>
                val composer = p2 as s_2
                val fill = androidx.compose.foundation.layout.c_2.a
                // Column node
                val columnPolicy = q_2.a(l1.i_2.c, q2.c_2.j0, composer, 0)
                val keyHash = a0_2.s(composer)
                val localMap = composer.l()
                val materialized = q2.a_2.c(composer, fill)
                val factory = j_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                a0_2.C(composer, columnPolicy, j_2.f)
                a0_2.C(composer, localMap, j_2.e)
                val setKeyHash = j_2.g
                if (composer.S || composer.Q() != keyHash) {
                    unnamed.a_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                a0_2.C(composer, materialized, j_2.d)
                val paddedModifier = androidx.compose.foundation.layout.b_2.l(q2.m_2.a, Dimens.screenPadding, 0.0F, 2)
                val end = q2.c_2.l0
                val alignedModifier = paddedModifier.k(HorizontalAlignElement(end))
                // The click lambda wrapping onClose is rebuilt only when f reports onClose changed
                // or Q returns d2.m_2.a. Otherwise the stored lambda goes to onClickModifier.
                val closeChanged = composer.f(onClose)
                var onClick = composer.Q()
                if (closeChanged || onClick == d2.m_2.a) {
                    onClick = ClickLambdas(24, onClose)
                    composer.n0(onClick)
                }
                val clickModifier = AppUiHelpers.onClickModifier(alignedModifier, onClick as () -> Unit, composer)
                q3_2.a(
                    dr.a0_2.b0(R.drawable.cross_icon, 0, composer),
                    "",
                    clickModifier,
                    IconColors.active,
                    composer,
                    48,
                    0
                )
                val label = be.d_2.F(R.string.cart_total_amount, composer)
                val data = deliveryType.value
                // The first row's text depends on the delivery type. For DeliveryType.STORE it is
                // the summary's amountToPayWithCreditCardStr; for any other value, including null,
                // it is the constructor's totalText. A null anywhere on either path yields an
                // empty string, so a STORE type with no summary loaded yet shows an empty value.
                val displayStr = if (data == DeliveryType.STORE) {
                    val value = cartSummary.value
                    val summary = value?.cartSummary
                    val text = summary?.amountToPayWithCreditCardStr
                    text ?: ""
                } else {
                    totalText ?: ""
                }
                ArrowRowKt.ArrowRow(
                    false,
                    false,
                    0L,
                    0L,
                    label,
                    null,
                    displayStr,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0f,
                    0f,
                    0f,
                    composer,
                    48,
                    0,
                    65453
                )
                val deliveryFee = be.d_2.F(R.string.delivery_fee, composer)
                val summaryResponse = cartSummary.value
                val summary = summaryResponse?.cartSummary
                val shippingInfo = summary?.shippingInfo
                val shippingTotal = shippingInfo?.shippingTotalAmount
                // The fee is shippingTotalAmount converted with toLong, but only when the
                // response, its summary, its shippingInfo and the amount are all non-null. Any
                // missing link gives 0, which PriceFormat.format turns into text with a " TL"
                // suffix. An unloaded summary therefore reads as a zero fee rather than an empty
                // field.
                val price = if (summaryResponse != null && summary != null && shippingInfo != null && shippingTotal != null) shippingTotal.toLong() else 0L
                ArrowRowKt.ArrowRow(
                    false,
                    false,
                    0L,
                    0L,
                    deliveryFee,
                    null,
                    "${PriceFormat.format(price)} TL",
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0f,
                    0f,
                    0f,
                    composer,
                    48,
                    0,
                    65453
                )
                // The payment row always uses amountToPayWithCreditCardStr, whatever the delivery
                // type, and falls back to an empty string. It passes Color2.amount where the two
                // rows above pass 0L, and its final mask argument also differs from theirs.
                val paymentLabel = be.d_2.F(R.string.payment_amount, composer)
                val paymentSummary = cartSummary.value?.cartSummary
                val paymentAmount = paymentSummary?.amountToPayWithCreditCardStr
                val paymentText = paymentAmount ?: ""
                ArrowRowKt.ArrowRow(
                    false,
                    false,
                    0L,
                    Color2.amount,
                    paymentLabel,
                    null,
                    paymentText,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0f,
                    0f,
                    0f,
                    composer,
                    48,
                    0,
                    65445
                )
                composer.q(true)
                Unit
            }

            // Not a drawing branch: p1 is a list name, p2 a no-argument callback and p3 a
            // one-argument callback. They are packed with the list holder, scope, sheet state and
            // state from the slots into a CartActionsCoroutine, which is handed to f0_2.z together
            // with the scope. No composer is involved here.
            5 -> {
                val scope = first as bs.c0_2
                val listHolder = second as LiveDataHolder
                val sheetState = third as n6_2
                val state = fourth as e1_2<*>
                val listName = p1 as String
                val onDone = p2 as () -> Unit
                val onResult = p3 as (Any?) -> Unit
                f0_2.z(
                    scope,
                    null,
                    null,
                    CartActionsCoroutine(
                        listHolder,
                        listName,
                        scope,
                        onDone,
                        sheetState,
                        state,
                        onResult,
                        null,
                        6
                    ),
                    3
                )
                Unit
            }

            // flagState is read only after T passes, so a skipped pass never reads it. Its Boolean
            // goes with the view model, response and controller to CartSummaryContent.
            6 -> {
                val viewModel = first as CartViewModel
                val response = third as CartSummaryResponse
                val navController = second as z_2
                val flagState = fourth as x2_2<Boolean>
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val flag = flagState.value
                    // The mask is 8 combined with CartSummaryResponse.$stable shifted left by
                    // three. A $stable of 0 gives 8, 1 gives 8 or 8 = 8, and 2 gives 8 or 16 = 24.
                    ShopComposables.CartSummaryContent(
                        viewModel,
                        response,
                        flag,
                        navController,
                        composer,
                        8 or (CartSummaryResponse.`$stable` shl 3)
                    )
                } else {
                    composer.W()
                }
                Unit
            }

            // Builds the tier1 product sheet: a grabber, a title row with a close button, and
            // then, only when tier1 exists, category chips, an optional promo line and the
            // filtered product list. Several values survive between calls through the Q/n0
            // pattern: the scope, the selected-category state, the sorted categories, the visible
            // products and each content lambda.
            7 -> {
                val viewModel = first as CartViewModel
                val onClose = third as () -> Unit
                val version = fourth as AppVersion
                val navController = second as z_2
                val composer = p2 as s_2
                // The scope comes from a0_2.o only when Q returns d2.m_2.a. Other calls take the
                // stored value and cast it to bs.c0_2 instead of making a new one.
                var scopeValue = composer.Q()
                if (scopeValue == d2.m_2.a) {
                    scopeValue = a0_2.o(composer)
                    composer.n0(scopeValue)
                }
                val scope = scopeValue as bs.c0_2
                val context = composer.j(p0_2.b) as Context
                val btcProducts: e1_2<BtcProducts?> = rd.b_2.e0(viewModel.btcProducts, composer)
                // The selected-category state starts as a0_2.x(null), so on the first pass no
                // category is chosen and every tier1 product is visible. The chip content later
                // receives this same state object.
                var categoryValue = composer.Q()
                if (categoryValue == d2.m_2.a) {
                    categoryValue = a0_2.x(null)
                    composer.n0(categoryValue)
                }
                val selectedCategory = categoryValue as e1_2<String?>
                // A Collator for ExternalLinks.locale is fetched on every run of this branch. It
                // is used only to order the category names.
                val collator = Collator.getInstance(ExternalLinks.locale)
                val productsChanged = composer.f(btcProducts.value)
                var categoriesValue = composer.Q()
                // Categories are recomputed when f reports that btcProducts.value changed. The
                // loop gathers every product's categories, distinct keeps the first of each, and
                // sortedWith orders them by the collator. For example, products tagged [b, a] and
                // [b, c] give [b, a, b, c], then [b, a, c], then [a, b, c]. With no tier1 products
                // the list is null.
                if (productsChanged || categoriesValue == d2.m_2.a) {
                    val allProducts = btcProducts.value?.tier1?.products
                    // Distinct categories of all tier products, sorted by the collator
                    val sortedCategories = if (allProducts != null) {
                        val collected = ArrayList<String>()
                        for (product in allProducts) {
                            collected.addAll(product.attributes.categories)
                        }
                        collected.distinct().sortedWith(collator)
                    } else {
                        null
                    }
                    composer.n0(sortedCategories)
                    categoriesValue = sortedCategories
                }
                val categories = categoriesValue as List<String>?
                val category = selectedCategory.value
                val currentProducts = btcProducts.value
                val filterChanged = composer.f(category) or composer.f(currentProducts)
                var visibleValue = composer.Q()
                // The visible list is recomputed when either the selected category or the product
                // data changes. A null or empty category keeps the whole tier1 list; otherwise
                // only products whose categories contain it remain. Selecting "a" in the example
                // above keeps only the first product.
                if (filterChanged || visibleValue == d2.m_2.a) {
                    val current = selectedCategory.value
                    // Only products of the selected category, or all when none is selected
                    val filtered: List<SearchProduct>? = if (current != null && current.length != 0) {
                        btcProducts.value?.tier1?.products?.filter {
                            it.attributes.categories.contains(selectedCategory.value)
                        }
                    } else {
                        btcProducts.value?.tier1?.products
                    }
                    composer.n0(filtered)
                    visibleValue = filtered
                }
                val visibleProducts = visibleValue as List<SearchProduct>?
                val tier = btcProducts.value?.tier1
                val stateChanged = composer.f(btcProducts)
                var effect = composer.Q()
                // The effect object is rebuilt only when f reports a change in the btcProducts
                // state object itself. It is passed to a0_2.f alongside tier, which is read fresh
                // from btcProducts.value on every call.
                if (stateChanged || effect == d2.m_2.a) {
                    effect = TierEffectLambdas(btcProducts, null, 1)
                    composer.n0(effect)
                }
                a0_2.f(composer, tier, effect as suspend (bs.c0_2) -> Unit)
                val background = dr.a0_2.b0(R.drawable.gratis_background_2, 0, composer)
                val modifier = q2.m_2.a
                // The sheet modifier starts from a drawable painted through a_2.d and is then
                // tagged "btcSheet". After that k adds fill and c_2.b takes 470f, and the
                // resulting chain becomes the column's materialized modifier.
                val sheetModifier = AppUiHelpers.tagged(
                    androidx.compose.ui.draw.a_2.d(modifier, background, n3.i_2.e, 0.0F, null, 54),
                    "btcSheet"
                )
                val fill = androidx.compose.foundation.layout.c_2.a
                val sizedModifier = androidx.compose.foundation.layout.c_2.b(sheetModifier.k(fill), 470f)
                // Column node
                val columnPolicy = q_2.a(l1.i_2.c, q2.c_2.j0, composer, 0)
                // Both this column and the row below take their key hash from
                // composer.T.hashCode(), where branches 2 and 4 use a0_2.s. The row reuses factory
                // and the three setter values declared here.
                val keyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = q2.a_2.c(composer, sizedModifier)
                val factory = j_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                val setMeasurePolicy = j_2.f
                a0_2.C(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = j_2.e
                a0_2.C(composer, localMap, setLocalMap)
                val setKeyHash = j_2.g
                if (composer.S || composer.Q() != keyHash) {
                    unnamed.a_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = j_2.d
                a0_2.C(composer, materialized, setModifier)
                val grabber = dr.a0_2.b0(R.drawable.grabber_icon, 0, composer)
                val centered = HorizontalAlignElement(q2.c_2.k0)
                val spacing = Dimens.itemSpacing
                // The grabber is aligned with HorizontalAlignElement(q2.c_2.k0), given itemSpacing
                // through b_2.m, and tinted with the literal value passed to x2.f0_2.d instead of
                // an IconColors value.
                q3_2.a(
                    grabber,
                    "",
                    androidx.compose.foundation.layout.b_2.m(centered, 0.0F, spacing, 0.0F, 0.0F, 13),
                    x2.f0_2.d(4286545791L),
                    composer,
                    3120,
                    0
                )
                // Row node with the title and the close button
                val padding = Dimens.screenPadding
                val rowModifier = androidx.compose.foundation.layout.b_2.m(
                    androidx.compose.foundation.layout.b_2.l(fill, padding, 0.0F, 2),
                    0.0F,
                    spacing,
                    0.0F,
                    0.0F,
                    13
                )
                // The row's policy comes from l1.i_2.f and q2.c_2.h0. Its modifier wraps fill with
                // screen padding and then itemSpacing. Its two children, the title text and the
                // close icon, end with the q(true) after the icon.
                val rowPolicy = l1.e1_2.a(l1.i_2.f, q2.c_2.h0, composer, 54)
                val rowKeyHash = composer.T.hashCode()
                val rowLocalMap = composer.l()
                val rowMaterialized = q2.a_2.c(composer, rowModifier)
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                a0_2.C(composer, rowPolicy, setMeasurePolicy)
                a0_2.C(composer, rowLocalMap, setLocalMap)
                if (composer.S || composer.Q() != rowKeyHash) {
                    unnamed.a_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                a0_2.C(composer, rowMaterialized, setModifier)
                // The title style is built in two steps. TitleTypography.style() is first passed
                // through q0_2.a with FontWeightType.title.value, and that result is passed again
                // with ColorPalette.heading.
                p8_2.b(
                    be.d_2.F(R.string.btc_products_uppercase, composer),
                    null,
                    0L,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    q0_2.a(
                        q0_2.a(
                            TitleTypography.style(),
                            0L,
                            FontWeightType.title.value,
                            null,
                            null,
                            0L,
                            0L,
                            null,
                            16777213
                        ),
                        ColorPalette.heading,
                        0L,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        16777214
                    ),
                    composer,
                    0,
                    0,
                    65534
                )
                // The close click wraps onClose in SheetClickLambdas and is rebuilt only when f
                // reports onClose changed or Q returns d2.m_2.a. The "btcSheetCloseBtn" tag is
                // applied after onClickModifier.
                val closeChanged = composer.f(onClose)
                var closeClick = composer.Q()
                if (closeChanged || closeClick == d2.m_2.a) {
                    closeClick = SheetClickLambdas(0, onClose)
                    composer.n0(closeClick)
                }
                val closeModifier = AppUiHelpers.tagged(
                    AppUiHelpers.onClickModifier(modifier, closeClick as () -> Unit, composer),
                    "btcSheetCloseBtn"
                )
                q3_2.a(
                    dr.a0_2.b0(R.drawable.cross_icon, 0, composer),
                    "",
                    closeModifier,
                    IconColors.active,
                    composer,
                    3120,
                    0
                )
                composer.q(true)

                // Chips, promo and products are set up only when tier1 is non-null. Without tier1,
                // only the grabber and title row come before the final g1.b1_2.t call.
                if (btcProducts.value?.tier1 == null) {
                    composer.c0(-1084103973)
                    composer.q(false)
                } else {
                    composer.c0(-1084103972)
                    val chipPadding = androidx.compose.foundation.layout.b_2.a(2, padding)
                    val chipArrangement = l1.i_2.g(spacing)
                    // The chip content is rebuilt when h reports that the category list changed.
                    // It receives the selectedCategory state object, the same one whose value
                    // drives the product filter above.
                    val categoriesChanged = composer.h(categories)
                    var chipContent = composer.Q()
                    if (categoriesChanged || chipContent == d2.m_2.a) {
                        chipContent = CategoryFilterContents(categories, selectedCategory, 4)
                        composer.n0(chipContent)
                    }
                    mf.b_2.d(
                        null,
                        null,
                        chipPadding,
                        chipArrangement,
                        null,
                        null,
                        false,
                        chipContent as (Any?) -> Unit,
                        composer,
                        24960,
                        235
                    )
                    // The promo is shown only when enabled and its text is not empty
                    var promoVersion: AppVersion? = version
                    // isCheckoutBackPromoEnabled != true holds for both false and null, so the
                    // promo needs an explicit true and non-empty text. For example, true with ""
                    // hides it, null with "x" hides it, and true with "x" shows "x".
                    if (version.isCheckoutBackPromoEnabled != true || version.checkoutBackPromoText.isNullOrEmpty()) {
                        promoVersion = null
                    }
                    if (promoVersion == null) {
                        composer.c0(1009749561)
                        composer.q(false)
                    } else {
                        composer.c0(1009749562)
                        val promoText = promoVersion.checkoutBackPromoText ?: ""
                        // The promo style takes BodyTypography.style() with
                        // SecondaryTextStyle.body.value and then ColorPalette.secondary. The text
                        // gets screen padding plus textSpacing and itemSpacing through b_2.m.
                        val promoStyle = q0_2.a(
                            q0_2.a(
                                BodyTypography.style(),
                                0L,
                                SecondaryTextStyle.body.value,
                                null,
                                null,
                                0L,
                                0L,
                                null,
                                16777213
                            ),
                            ColorPalette.secondary,
                            0L,
                            null,
                            null,
                            0L,
                            0L,
                            null,
                            16777214
                        )
                        val promoTextUnit = a.a_2.y(14.8)
                        p8_2.b(
                            promoText,
                            androidx.compose.foundation.layout.b_2.m(
                                androidx.compose.foundation.layout.b_2.l(modifier, padding, 0.0F, 2),
                                0.0F,
                                Dimens.textSpacing,
                                0.0F,
                                spacing,
                                5
                            ),
                            0L,
                            0L,
                            0L,
                            null,
                            null,
                            promoTextUnit,
                            0,
                            false,
                            0,
                            0,
                            null,
                            promoStyle,
                            composer,
                            48,
                            6,
                            64508
                        )
                        composer.q(false)
                    }
                    // The product list is skipped only when the filter yields null. An empty list,
                    // such as a category no product carries, still passes this check.
                    if (visibleProducts == null) {
                        composer.c0(1010412031)
                        composer.q(false)
                    } else {
                        composer.c0(1010412032)
                        val productPadding = androidx.compose.foundation.layout.b_2.a(2, padding)
                        val productArrangement = l1.i_2.g(spacing)
                        // The row content is rebuilt when h reports a change in the list,
                        // controller, context, scope or view model. ProductRowContents therefore
                        // always holds the current values of all five.
                        val contentChanged = composer.h(visibleProducts) or composer.h(navController) or
                            composer.h(context) or composer.h(scope) or composer.h(viewModel)
                        var productContent = composer.Q()
                        if (contentChanged || productContent == d2.m_2.a) {
                            productContent = ProductRowContents(
                                visibleProducts,
                                navController,
                                context,
                                scope,
                                viewModel,
                                11
                            )
                            composer.n0(productContent)
                        }
                        mf.b_2.d(
                            null,
                            null,
                            productPadding,
                            productArrangement,
                            null,
                            null,
                            false,
                            productContent as (Any?) -> Unit,
                            composer,
                            24960,
                            235
                        )
                        composer.q(false)
                    }
                    // Closes the c0(-1084103972) group opened for the tier1 case; the promo and
                    // product groups inside it have already closed their own.
                    composer.q(false)
                }
                g1.b1_2.t(modifier, padding, composer, true)
                Unit
            }

            else -> {
                // Reached for every kind other than 0 to 7. Draws one bottom-bar item per
                // BottomBarItem and marks an item selected when selectedItem.value equals it.
                val items = first as List<BottomBarItem>
                val navController = second as z_2
                val handler = third as NavigationHandler
                val selectedItem = fourth as e1_2<BottomBarItem?>
                val rowScope = p1 as g1_2
                val composer = p2 as s_2
                var changed = p3 as Int
                // When bits 1 and 2 of changed are both clear, one of them is set from
                // f(rowScope): 4 if it reports a change, 2 otherwise. So changed = 0 becomes 4 or
                // 2, while changed = 2 stays as it is because 2 and 6 = 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(rowScope)) 4 else 2)
                }
                // The check now covers bits 0, 1 and 4 (0x13). For example, changed = 18 gives 18
                // and 0x13 = 18, so the second argument is false; changed = 20 gives 16, so it is
                // true.
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    for (item in items) {
                        val selected = selectedItem.value == item
                        val selectedIconColor = IconColors.active
                        val unselectedIconColor = IconColors.inactive
                        val indicatorColor = x2.p_2.g
                        composer.d0(-1618564327)
                        val unspecified = x2.p_2.h_2
                        val colorScheme = composer.j(t2_2.a) as r2_2
                        // Default item colors are built once and cached on the color scheme
                        var defaults = colorScheme.S
                        // The defaults are built only while colorScheme.S is null. The disabled
                        // icon and disabled text defaults use the same tokens as their unselected
                        // counterparts, passed through x2.p_2.b with 0.38F.
                        if (defaults == null) {
                            val selectedIconDefault = t2_2.c(colorScheme, 15)
                            val selectedTextDefault = t2_2.c(colorScheme, 18)
                            val indicatorDefault = t2_2.c(colorScheme, 32)
                            val unselectedIconToken = c2.m_2.f
                            val unselectedIconDefault = t2_2.c(colorScheme, unselectedIconToken)
                            val unselectedTextToken = c2.m_2.g
                            val unselectedTextDefault = t2_2.c(colorScheme, unselectedTextToken)
                            val disabledIconDefault = x2.p_2.b(0.38F, t2_2.c(colorScheme, unselectedIconToken))
                            val disabledTextDefault = x2.p_2.b(0.38F, t2_2.c(colorScheme, unselectedTextToken))
                            defaults = y4(
                                selectedIconDefault,
                                selectedTextDefault,
                                indicatorDefault,
                                unselectedIconDefault,
                                unselectedTextDefault,
                                disabledIconDefault,
                                disabledTextDefault
                            )
                            colorScheme.S = defaults
                        }
                        // Each of the seven slots takes the caller's colour unless it equals
                        // unspecified, and the matching default otherwise. Only the selected icon,
                        // indicator and unselected icon have caller colours (IconColors.active,
                        // x2.p_2.g and IconColors.inactive); the other four compare unspecified
                        // with itself.
                        val selectedIcon = if (selectedIconColor != unspecified) selectedIconColor else defaults.a
                        val selectedText = if (unspecified != unspecified) unspecified else defaults.b
                        val indicator = if (indicatorColor != unspecified) indicatorColor else defaults.c
                        val unselectedIcon = if (unselectedIconColor != unspecified) unselectedIconColor else defaults.d
                        val unselectedText = if (unspecified != unspecified) unspecified else defaults.e
                        val disabledIcon = if (unspecified != unspecified) unspecified else defaults.f
                        val disabledText = if (unspecified != unspecified) unspecified else defaults.g
                        val colors = y4(
                            selectedIcon,
                            selectedText,
                            indicator,
                            unselectedIcon,
                            unselectedText,
                            disabledIcon,
                            disabledText
                        )
                        composer.q(false)
                        // The tag embeds item's toString, so items that print differently get
                        // distinct "bottomBarItem_" tags.
                        val itemModifier = AppUiHelpers.tagged(q2.m_2.a, "bottomBarItem_$item")
                        // The click handler captures selected, the controller, item, handler and
                        // selectedItem. It is rebuilt when g reports selected changed or f/h
                        // report a change in the others, so a selection change gives each item a
                        // handler with the new flag.
                        val clickChanged = composer.g(selected) or composer.h(navController) or
                            composer.f(item) or composer.h(handler)
                        var onClick = composer.Q()
                        if (clickChanged || onClick == d2.m_2.a) {
                            onClick = BottomBarItemClick(selected, navController, item, handler, selectedItem)
                            composer.n0(onClick)
                        }
                        // The final argument is (changed and 0xe) or 0x180c00, because infix
                        // and/or apply left to right; changed = 4 gives 0x180c04. Icon and label
                        // are each wrapped by l2.d_2.e under a fixed key, and BottomBarIconContent
                        // also receives the selected flag.
                        j5.b(
                            rowScope,
                            selected,
                            onClick as () -> Unit,
                            l2.d_2.e(-1805796872, BottomBarIconContent(item, selected), composer),
                            itemModifier,
                            false,
                            l2.d_2.e(-1103143083, LabelContents(item, 27), composer),
                            false,
                            colors,
                            null,
                            composer,
                            changed and 0xe or 0x180c00
                        )
                    }
                } else {
                    composer.W()
                }
                Unit
            }
        }
}
