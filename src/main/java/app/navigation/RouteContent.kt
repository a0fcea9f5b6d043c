/*
 * Chooses and renders one composable screen from a fixed integer index, and is called by
 * navigation as a four-argument function with the animated scope, the back stack entry, the
 * composer and a change mask. Some branches pass only the NavHostController to a screen. Others
 * first read string arguments from the back stack entry and forward them. Checkout-related
 * branches first resolve a CheckoutViewModel and render nothing when none is found. Any index
 * outside 0 to 28 falls through to ContentBlockRenderer.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.cart.checkout.BrandLandingScreens
import app.checkoutflow.AddressScreen
import app.checkoutflow.PaymentRedirect
import app.content.ContentBlockRenderer
import app.helpers.CommonUtils
import app.orders.EmptyStateContent
import app.receive.ReceiveUtils
import app.routes.CheckoutScreen
import app.routes.SearchFilters
import app.screens.ArgumentNavScreen
import app.screens.MyAddressesScreen
import app.screens.OrderSuccessScreen
import app.screens2.ScreenHelpers
import app.settings2.AppUtils
import app.shared2.AbstractTypedDecoder
import app.shop.widgets.ShopUiUtils
import app.ui.helpers3.UiUtils
import app.ui.screens3.AppScreens
import app.ui.state.ReviewsScreen
import app.ui.util.UiHelpers
import app.ui.util.UiHelpers2
import app.util3.CheckoutRoute
import app.util3.checkoutViewModel
import app.util4.StoreUiUtils
import checkout.CartPromotionsViewModelFactory
import checkout.CheckoutViewModel
import com.selvovo.android.core.client.models.CartPromotions
import com.selvovo.android.core.client.models.FormType
import search.SearchScreen

// Content of a navigation route; index selects which screen is shown.
class RouteContent(private val navController: NavHostController, private val index: Int) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Because index is fixed when the instance is built, the same branch is taken on every
        // recomposition of a given RouteContent.
        when (index) {
            0 -> ShopUiUtils.CampaignScreen(navController)
            1 -> ReceiveUtils.ReceiveScreen(navController)
            2 -> {
                // Reads the CartPromotions saved under "CART_PROMOTIONS" in the current entry's
                // saved state. It is null when nothing was stored, and is passed to the factory
                // unchanged either way.
                val checkoutParentEntry = navController.currentBackStackEntry
                    ?.savedStateHandle
                    ?.get<CartPromotions>("CART_PROMOTIONS")
                // Observing the back stack entry as state makes this branch recompose on
                // navigation. Its value is also the remember key, so the graph lookup below runs
                // again after each destination change instead of being cached once.
                val routeState = navController.currentBackStackEntryAsState()
                val checkoutViewModelOwner = remember(
                    routeState.value
                ) {
                    // getBackStackEntry throws IllegalArgumentException when no "checkout_graph"
                    // entry is on the back stack. That case becomes null, so the screen is skipped
                    // rather than crashing the composition.
                    try {
                        navController.getBackStackEntry("checkout_graph")
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                }
                // The view model is requested with the graph entry as its owner and with that
                // entry's default creation extras. Its scope therefore follows the
                // "checkout_graph" entry rather than this single destination.
                if (checkoutViewModelOwner != null) {
                    val factory = CartPromotionsViewModelFactory(checkoutParentEntry)
                    val viewModel = UiHelpers2.obtainViewModel(
                        CheckoutViewModel::class,
                        checkoutViewModelOwner,
                        factory,
                        checkoutViewModelOwner.defaultViewModelCreationExtras
                    )
                    CheckoutScreen(viewModel, navController)
                }
            }

            // checkoutViewModel can return null, and ?.let then renders nothing for this route.
            // Indices 5, 7, 8 and 9 to 13 follow the same pattern.
            3 -> checkoutViewModel(navController)?.let {
                PaymentRedirect(it, navController)
            }

            4 -> ScreenHelpers.CartScreen(navController)
            5 -> checkoutViewModel(navController)?.let {
                OrderSuccessScreen(it, navController)
            }

            6 -> {
                val checkoutFlowViewModel = checkoutViewModel(navController)
                // Same null guard as the ?.let branches, written as an explicit check.
                // CheckoutRoute is called only with a non-null model.
                if (checkoutFlowViewModel != null) CheckoutRoute(
                    checkoutFlowViewModel,
                    navController
                )
            }

            7 -> checkoutViewModel(navController)?.let {
                CommonUtils.showDistrictSelectorScreen(it, navController)
            }

            8 -> checkoutViewModel(navController)?.let {
                UiUtils.ProductReviewsContent(it, navController)
            }

            9 -> checkoutViewModel(navController)?.let {
                // Indices 9, 10 and 11 differ only in the FormType passed: PRELIMINARY, CONTRACT
                // and EXPLANATORY.
                AbstractTypedDecoder.showFormText(FormType.PRELIMINARY, it)
            }

            10 -> checkoutViewModel(navController)?.let {
                AbstractTypedDecoder.showFormText(FormType.CONTRACT, it)
            }

            11 -> checkoutViewModel(navController)?.let {
                AbstractTypedDecoder.showFormText(FormType.EXPLANATORY, it)
            }

            12 -> checkoutViewModel(navController)?.let {
                MyAddressesScreen(it, navController)
            }

            13 -> checkoutViewModel(navController)?.let {
                AddressScreen(it, navController)
            }

            14 -> StoreUiUtils.showMainTabs(navController)
            15 -> {
                // Category name and id are read with getBundleString and forwarded as they are,
                // without the empty or "null" filtering applied to the optional arguments below.
                val categoryName = AppUtils.getBundleString(entry, "categoryName")
                val categoryId = AppUtils.getBundleString(entry, "categoryId")
                // Optional arguments; an empty value or the literal "null" counts as absent.
                val url = entry.arguments?.getString("url")
                    ?.takeIf { it.isNotEmpty() && it != "null" }
                val searchTerm = entry.arguments?.getString("searchTerm")
                    ?.takeIf { it.isNotEmpty() && it != "null" }
                val feature = entry.arguments?.getString("feature")
                    ?.takeIf { it.isNotEmpty() && it != "null" }
                val analyticsField = entry.arguments?.getString("analyticsField")
                    ?.takeIf { it.isNotEmpty() && it != "null" }
                // String.toBoolean is true only for "true" in any letter case. Any other value,
                // such as "1" or "yes", gives false, and so does a null String?.
                val isBrand = AppUtils.getBundleString(entry, "isBrand").toBoolean()
                val isFromSuggestion =
                    AppUtils.getBundleString(entry, "isFromSuggestion").toBoolean()
                SearchScreen.SearchResultsContent(
                    navController = navController,
                    categoryName = categoryName,
                    categoryId = categoryId,
                    url = url,
                    searchTerm = searchTerm,
                    feature = feature,
                    analyticsField = analyticsField,
                    isBrand = isBrand,
                    isFromSuggestion = isFromSuggestion
                )
            }

            16 -> SearchFilters(navController)
            17 -> ArgumentNavScreen(AppUtils.getBundleString(entry, "url"), navController)
            18 -> BrandLandingScreens.BrandLandingScreen(
                AppUtils.getBundleString(entry, "slug"),
                navController
            )
            // The productId string is passed as is. "isPromotionRelated" goes through the same
            // toBoolean rule, so only "true" in any case sets it.
            19 -> ShopUiUtils.ProductDetailContent(
                AppUtils.getBundleString(entry, "productId"),
                AppUtils.getBundleString(entry, "isPromotionRelated").toBoolean(),
                navController
            )

            20 -> ScreenHelpers.ProductDetailScreen(navController)
            // Indices 21 and 22 both read "productId" from the entry. 22 also reads "productName"
            // and passes the controller first.
            21 -> ReviewsScreen(AppUtils.getBundleString(entry, "productId"), navController)
            22 -> UiUtils.ReviewFormContent(
                navController,
                AppUtils.getBundleString(entry, "productId"),
                AppUtils.getBundleString(entry, "productName")
            )

            // Indices 23 to 26 take only the NavHostController and read no route arguments.
            23 -> ScreenHelpers.BarcodeScanScreen(navController)
            24 -> UiHelpers.ReviewsScreen(navController)
            25 -> AppScreens.ReviewSortScreen(navController)
            26 -> UiHelpers2.accountMenuContent(navController)
            // Indices 27 and 28 share renderOtpRoute and differ only in the route key string and
            // the number given to EmptyStateContent.
            27 -> AppUtils.renderOtpRoute(
                navController, "MEMBERSHIP_INFORMATION",
                EmptyStateContent(navController, 17)
            )
            28 -> AppUtils.renderOtpRoute(
                navController, "MY_ADDRESSES",
                EmptyStateContent(navController, 18)
            )
            else -> ContentBlockRenderer(navController)
        }
    }
}
