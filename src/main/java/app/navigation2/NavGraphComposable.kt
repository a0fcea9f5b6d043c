/*
 * Turns a fixed integer route id into exactly one screen call, so one class can supply the content
 * for many routes, each instance bound to its id at construction. Each screen gets its arguments
 * in one of three ways: required strings come from the entry's bundle through
 * AppUtils.getBundleString, the optional navBackDestination is read straight from entry.arguments
 * and may be null, and whole objects come from the previous entry's savedStateHandle. Routes 22 to
 * 24 take a store view model from StoreGraphHolder.storeViewModel, and every branch passes the
 * same composer down.
 */
package app.navigation2

import android.support.v4.media.session.b_2
import animation.AnimatedScope
import app.ui.AppUiKt
import app.util3.AppUtilsKt
import com.selvovo.android.core.client.models.Address
import com.selvovo.android.core.client.models.Store
import common.AppUtils
import app.util2.ComposeHelpers
import composition.ComposableLambdas
import contentblocks.ContentBlockRendererKt
import db.AppUiHelpers
import app.orders.EmptyStateContent
import handlers.HandlerHolder
import navigation.AppNavController
import navigation.NavBackStackEntry
import app.ui.support2.ComposeUtils
import app.cloud.Composer
import app.cloud.LambdaAdapter
import app.screens2.ScreenHelpers
import app.ui5.AppScreensKt
import app.shop.widgets.ShopUiUtils
import app.gratis.compose.ShopComposables
import app.form.SignUpOtpScreen
import storescreens.StoreDetailScreens
import app.storeselect.StoreSelectionScreenKt
import app.util4.StoreUiUtils
import uihelpers.UiHelpers
import unnamed.DeliveryType

// Content of a navigation route; routeId selects which screen is shown.
class NavGraphComposable (private val navController: AppNavController, private val routeId: Int): (AnimatedScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * Runs on each composition of the route; scope and changed are not used, and each screen gets
     * its own constant flags instead.
     */
    override fun invoke(scope: AnimatedScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Any id outside 0..24 falls to the else branch, which shows store details with a Store
        // read from the previous entry's saved state under "STORE".
        when (routeId) {
            // The safe-call chain yields a null Address when there is no previous entry or it has
            // no saved state handle, so the screen must accept null.
            0 -> b_2.c(navController,
                navController.previousBackStackEntry?.savedStateHandle?.get<Address>("ADDRESS"), composer, 0)

            // Routes 1, 8, 17 and 19 all go through renderOtpRoute and differ only in the route
            // string, the key given to rememberLambda and the content lambda, so each call site
            // keeps its own remembered lambda.
            1 -> AppUtils.renderOtpRoute(
                navController,
                "FAVOURITE_PRODUCTS",
                ComposableLambdas.rememberLambda(
                    800181177,
                    EmptyStateContent(navController, 19),
                    composer
                ),
                composer,
                3456
            )

            // getBundleString is used for required arguments; only navBackDestination is read with
            // a nullable getString elsewhere in this method.
            2 -> StoreUiUtils.showFavouritesScreen(navController,
                AppUtils.getBundleString(entry, "listId"),
                AppUtils.getBundleString(entry, "listName"),
                composer,
                0)

            3 -> ContentBlockRendererKt.ContentBlocksScreen(navController, composer, 0)
            4 -> ScreenHelpers.Screen(navController, composer, 0)
            // This screen and ProductScreen take the flags and composer before their other
            // arguments, unlike most calls here.
            5 -> HandlerHolder.BackDestinationScreen(
                0,
                composer,
                entry.arguments?.getString("navBackDestination"),
                navController
            )

            // The bundle is read only for the nullable navBackDestination; the phone number and
            // expiry go through getBundleString.
            6 -> {
                val bundle = entry.arguments
                ComposeHelpers.OtpVerificationScreen(
                    navController,
                    AppUtils.getBundleString(entry, "phoneNumber"),
                    AppUtils.getBundleString(entry, "tokenExpiresAt"),
                    bundle?.getString("navBackDestination"),
                    composer,
                    0
                )
            }

            7 -> {
                val bundle2 = entry.arguments
                SignUpOtpScreen.render(
                    navController,
                    AppUtils.getBundleString(entry, "phoneNumber"),
                    AppUtils.getBundleString(entry, "signupToken"),
                    bundle2?.getString("navBackDestination"),
                    composer,
                    0
                )
            }

            8 -> AppUtils.renderOtpRoute(
                navController,
                "ORDERS",
                ComposableLambdas.rememberLambda(
                    665360951,
                    EmptyStateContent(navController, 20),
                    composer
                ),
                composer,
                3456
            )

            // valueOf needs the exact name of a DeliveryType constant; any other string throws
            // IllegalArgumentException during composition.
            9 -> ComposeUtils.OrderDetailScreen(
                AppUtils.getBundleString(entry, "orderId"),
                AppUtils.getBundleString(entry, "orderDate"),
                DeliveryType.valueOf(AppUtils.getBundleString(entry, "deliveryType")),
                navController,
                composer,
                0
            )

            10 -> b_2.g(
                navController,
                AppUtils.getBundleString(entry, "consignmentId"),
                AppUtils.getBundleString(entry, "orderId"),
                composer,
                0
            )

            11 -> ShopUiUtils.ProductScreen(
                0,
                composer,
                AppUtils.getBundleString(entry, "productId"),
                navController
            )

            12 -> {
                val bundleString = AppUtils.getBundleString(entry, "productId")
                val bundleString2 = AppUtils.getBundleString(entry, "quantity")
                // The quantity arrives as text, so "3" becomes 3, while "3.0" or "three" throws
                // NumberFormatException.
                val parsed = bundleString2.toInt()
                ComposeHelpers.ProductQuantityScreen(navController, bundleString, parsed, composer, 0)
            }

            // Fully qualified because the name AppUtils already refers to common.AppUtils in this
            // file.
            13 -> support.AppUtils.Screen(navController, composer, 0)
            14 -> AppScreensKt.Screen(navController, composer, 0)
            15 -> AppUiKt.Screen(navController, composer, 0)
            16 -> AppUtilsKt.Screen(
                navController,
                composer,
                0
            )

            // The route string carries a literal navBackDestination=null query, and the content
            // lambda receives this entry as well as the controller.
            17 -> AppUtils.renderOtpRoute(
                navController,
                "GRATIS_CARD?navBackDestination=null",
                ComposableLambdas.rememberLambda(
                    -767773720,
                    LambdaAdapter(29, entry, navController),
                    composer
                ),
                composer,
                3456
            )

            18 -> AppUiHelpers.Screen(navController, composer, 0)
            19 -> AppUtils.renderOtpRoute(
                navController,
                "GRATIS_POINTS",
                ComposableLambdas.rememberLambda(
                    -1202279318,
                    EmptyStateContent(navController, 21),
                    composer
                ),
                composer,
                3456
            )

            20 -> ComposeUtils.Screen(navController, composer, 0)
            21 -> ShopComposables.Screen(
                navController,
                composer,
                0
            )

            // Routes 22, 23 and 24 obtain their view model through the same helper, so these store
            // screens resolve it from one shared owner rather than from their own entry.
            22 -> StoreSelectionScreenKt.StoreSelectionScreen(
                navController,
                StoreGraphHolder.storeViewModel(entry, navController, composer),
                composer,
                0
            )

            23 -> StoreUiUtils.StoreScreen(
                navController,
                StoreGraphHolder.storeViewModel(
                    entry,
                    navController,
                    composer
                ),
                composer,
                0
            )

            24 -> UiHelpers.StoreScreen(
                navController,
                StoreGraphHolder.storeViewModel(entry, navController, composer),
                composer,
                0
            )

            else -> StoreDetailScreens.StoreDetailScreen(
                navController,
                navController.previousBackStackEntry?.savedStateHandle?.get<Store>("STORE"),
                composer,
                0
            )
        }
    }

}
