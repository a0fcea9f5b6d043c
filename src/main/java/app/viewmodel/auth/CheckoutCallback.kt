/*
 * Packs several unrelated Compose callbacks into one function object. Each constructor stores its
 * arguments in seven untyped slots and fixes a mode, and invoke casts the slots back according to
 * that mode. Mode 0 hides the keyboard and starts OTP verification, mode 1 adds list items to a
 * LazyListScope, and mode 2 builds the navigation content transform with z-ordering. Mode 3
 * forwards submitted cart input, mode 4 opens checkout once a cart summary arrives, and any other
 * mode sizes and places a box from layout coordinates. Slot positions differ from one constructor
 * to the next, so what a slot holds depends on the mode.
 */
package app.viewmodel.auth

import android.content.Context
import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.analytics.AnalyticsTracker
import app.cart3.CartViewModel
import app.cart.ui.CartScreenActions
import app.compose.lists.ContentTypeLambda
import app.lists.ItemsViewModel
import app.lists.ui.ItemContent
import app.lists.ui.ItemKeySelector
import app.otp.OtpVerificationCoroutine
import app.ui.compose.ListIndexLambda
import app.ui.helpers.AppUtils
import com.selvovo.android.core.client.models.CartPromotions
import com.selvovo.android.core.client.models.CartSummary
import com.selvovo.android.core.client.models.CartSummaryResponse
import com.selvovo.android.core.client.models.GiftCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import r8.i_2

// Shared callback; mode selects how the captured values are read and used.
class CheckoutCallback : (Any?) -> Any? {
    /**
     * Selects the branch in invoke. Only 0 through 4 have their own branch, and every other value
     * goes to the layout-positioning branch.
     */
    private val mode: Int
    /**
     * The seven slots are reused across modes with different types. Each constructor's assignments
     * must match the casts in its invoke branch, because a mismatch fails only at call time, with
     * ClassCastException.
     */
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?
    private val fifth: Any?
    private val sixth: Any?
    private val seventh: Any?

    constructor(
        scope: CoroutineScope,
        inputState: State<*>,
        firstState: MutableState<*>,
        context: Context,
        secondState: MutableState<*>,
        viewModel: CartViewModel,
        thirdState: MutableState<*>
    ) {
        // Mode 3, cart input submission: the slots are filled in parameter order, which is the
        // order branch 3 reads them.
        mode = 3
        first = scope
        second = inputState
        third = firstState
        fourth = context
        fifth = secondState
        sixth = viewModel
        seventh = thirdState
    }

    /**
     * This constructor takes the mode from the caller, and it is the only way to get mode 2 or the
     * layout mode. Both of those branches read second, first, third, fifth, sixth, seventh and
     * fourth, in this parameter order.
     */
    constructor(
        second: Any?,
        first: Any?,
        third: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: State<*>,
        fourth: MutableState<*>,
        mode: Int
    ) {
        this.mode = mode
        this.second = second
        this.first = first
        this.third = third
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
        this.fourth = fourth
    }

    constructor(
        items: List<*>,
        itemsViewModel: ItemsViewModel,
        navController: NavController,
        context: Context,
        scope: CoroutineScope,
        firstState: State<*>,
        secondState: State<*>
    ) {
        // Mode 1, list content: the key lambda, the content-type lambda and ItemContent all
        // capture the same items list, so the indices LazyListScope passes refer to that list.
        mode = 1
        second = items
        third = itemsViewModel
        seventh = navController
        fourth = context
        first = scope
        fifth = firstState
        sixth = secondState
    }

    constructor(
        keyboardController: SoftwareKeyboardController?,
        scope: CoroutineScope,
        screenState: ScreenState,
        primaryText: String,
        navController: NavController,
        secondaryText: String,
        context: Context
    ) {
        // Mode 0, OTP entry: the entered code arrives later as the argument to invoke.
        mode = 0
        second = keyboardController
        first = scope
        third = screenState
        fifth = primaryText
        seventh = navController
        sixth = secondaryText
        fourth = context
    }

    constructor(
        viewModel: CartViewModel,
        cartSummary: CartSummary?,
        navController: NavController,
        textState: State<*>,
        numberState: State<*>,
        giftCardState: State<*>,
        flagState: State<*>
    ) {
        // Mode 4: the summary given here feeds analytics, while the response given to invoke
        // decides whether to navigate.
        mode = 4
        second = viewModel
        first = cartSummary
        seventh = navController
        third = textState
        fifth = numberState
        sixth = giftCardState
        fourth = flagState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val keyboardController = second as SoftwareKeyboardController?
                val scope = first as CoroutineScope
                val screenState = third as ScreenState
                val primaryText = fifth as String
                val navController = seventh as NavController
                val secondaryText = sixth as String
                val context = fourth as Context
                val otpCode = value as String
                // The keyboard is hidden before the verification coroutine is launched; a null
                // controller is skipped.
                keyboardController?.hide()
                scope.launch {
                    OtpVerificationCoroutine(screenState, primaryText, otpCode, navController, secondaryText, context).run()
                }
            }
            1 -> {
                val items = second as List<*>
                val itemsViewModel = third as ItemsViewModel
                val navController = seventh as NavController
                val context = fourth as Context
                val scope = first as CoroutineScope
                val firstState = fifth as State<*>
                val secondState = sixth as State<*>
                val lazyListScope = value as LazyListScope
                val keySelector = ItemKeySelector(5)
                val size = items.size
                val key = ListIndexLambda(26, keySelector, items)
                val contentType = ContentTypeLambda(24, items)
                val itemContent = ItemContent(items, itemsViewModel, navController, context, scope, firstState, secondState)
                // Registers all items in one call, with ItemContent wrapped as the composable body
                // for each index.
                lazyListScope.items(size, key, contentType, composableLambdaInstance(-632812321, true, itemContent))
            }
            2 -> {
                val zIndexByEntry = second as MutableObjectFloatMap<String>
                val navigator = first as i_2
                val enterTransition = third as (Any?) -> Any?
                val exitTransition = fifth as (Any?) -> Any?
                val sizeTransform = sixth as (Any?) -> Any?
                val entriesState = seventh as State<*>
                val backState = fourth as MutableState<*>
                val transitionScope = value as AnimatedContentTransitionScope<NavBackStackEntry>
                val transform: ContentTransform
                // An initial entry that is no longer in the entries list gets no animation: the
                // None pair is returned instead of the supplied transitions.
                if ((entriesState.value as List<*>).contains(transitionScope.initialState)) {
                    val initialId = transitionScope.initialState.id
                    // The first time an entry is seen, its z-index is stored as 0, so later
                    // transitions build on that value.
                    var zIndex = zIndexByEntry.getOrElse(initialId) {
                        zIndexByEntry[initialId] = 0f
                        0f
                    }
                    // A change of entry shifts the z-index by one. It goes up when both
                    // navigator.c and backState are false, and down otherwise. For example, an
                    // initial entry at 2f becomes 3f with neither flag set, and 1f if backState is
                    // true.
                    if (transitionScope.targetState.id != transitionScope.initialState.id) {
                        if (!(navigator.c.value as Boolean) && !(backState.value as Boolean)) {
                            zIndex += 1f
                        } else {
                            zIndex -= 1f
                        }
                    }
                    // When the id stays the same, the z-index is unchanged, but it is still
                    // written under the target id.
                    zIndexByEntry[transitionScope.targetState.id] = zIndex
                    // Each supplied lambda is called with the transition scope, and its result is
                    // cast to the Compose type; sizeTransform may return null.
                    transform = ContentTransform(
                        enterTransition(transitionScope) as EnterTransition,
                        exitTransition(transitionScope) as ExitTransition,
                        zIndex,
                        sizeTransform(transitionScope) as SizeTransform?
                    )
                } else {
                    transform = EnterTransition.None togetherWith ExitTransition.None
                }
                return transform
            }
            3 -> {
                val scope = first as CoroutineScope
                val inputState = second as State<*>
                val firstState = third as MutableState<*>
                val context = fourth as Context
                val secondState = fifth as MutableState<*>
                val viewModel = sixth as CartViewModel
                val thirdState = seventh as MutableState<*>
                val text = value as String
                CartScreenActions.onInputSubmitted(scope, inputState, firstState, context, secondState, viewModel, thirdState, text)
            }
            4 -> {
                val viewModel = second as CartViewModel
                val cartSummary = first as CartSummary?
                val navController = seventh as NavController
                val textState = third as State<*>
                val numberState = fifth as State<*>
                val giftCardState = sixth as State<*>
                val flagState = fourth as State<*>
                // Navigation happens only when the response's summary has items and no removed
                // items. Otherwise nothing changes here, including the loading flag.
                val response = value as CartSummaryResponse
                val items = response.cartSummary?.items
                if (!items.isNullOrEmpty()) {
                    val removedItems = response.cartSummary?.removedItems
                    if (removedItems.isNullOrEmpty()) {
                        viewModel.loading.value = false
                        if (cartSummary != null) {
                            // Analytics use the summary captured at construction, not the one in
                            // the response, and are skipped when that summary is null.
                            AnalyticsTracker.trackCartEvent("begin_checkout", cartSummary, null, null)
                            AppUtils.logFacebookEvent("fb_mobile_initiated_checkout", cartSummary)
                        }
                        // The promotion values are saved under CART_PROMOTIONS in the current
                        // back-stack entry's saved state before navigate is called; if there is no
                        // current entry, nothing is saved.
                        navController.currentBackStackEntry?.savedStateHandle?.set(
                            "CART_PROMOTIONS",
                            CartPromotions(
                                textState.value as String?,
                                numberState.value as Long?,
                                giftCardState.value as GiftCard?,
                                flagState.value as Boolean?
                            )
                        )
                        navController.navigate("checkout_graph")
                    }
                }
            }
            else -> {
                val widthState = second as MutableFloatState
                val heightState = first as MutableFloatState
                val offsetXState = third as MutableFloatState
                val offsetYState = fifth as MutableFloatState
                val anchorXState = sixth as MutableFloatState
                val anchorYState = seventh as MutableFloatState
                val positionedState = fourth as MutableState<Boolean>
                val coords = value as LayoutCoordinates
                // Width and height are refreshed on every layout call, even after the offset has
                // been set.
                widthState.floatValue = coords.size.width.toFloat()
                heightState.floatValue = coords.size.height.toFloat()
                // The offset is computed once. That happens only while both offsets are still
                // zero, both anchors are non-zero and the positioned flag is false, and setting
                // the flag stops any later recalculation.
                if (offsetXState.floatValue == 0f && offsetYState.floatValue == 0f &&
                    anchorXState.floatValue != 0f && anchorYState.floatValue != 0f && !positionedState.value
                ) {
                    // Places the box so its right edge sits 15 px right of the anchor x and its
                    // bottom sits on the anchor y. For example, anchor (300, 500) with size 100×40
                    // gives offset (215, 460).
                    offsetXState.floatValue = anchorXState.floatValue - widthState.floatValue + 15f
                    offsetYState.floatValue = anchorYState.floatValue - heightState.floatValue
                    positionedState.value = true
                }
            }
        }
        return Unit
    }
}
