/*
 * Declares the app's Compose navigation graph, which maps string route patterns, starting from
 * HOME, to screen composables and hands each screen either the NavHostController or narrower
 * navigate and navigate-up callbacks. Most screens get route arguments from their back stack entry
 * by their own means, while a few routes read path segments here and pass plain values on. Two
 * nested graphs group the checkout flow and the store-finder flow under their own route names. Two
 * helper functions at the end build NavOptions anchored on the start destination that NavHost sets
 * here.
 */
package app.ui.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import androidx.navigation.navOptions
import app.ui.routes.WebRoutes

/**
 * Builds the whole route table inside one NavHost; the caller owns navController and must pass the
 * same instance used elsewhere for navigation, since every callback below closes over it.
 */
@Composable
fun AppNavGraph(
    navController: NavHostController,
    modifier: Modifier
) {


    // HOME is the graph's start destination, so every startDestinationId lookup below, including
    // the helper functions, resolves to HOME.
    NavHost(
        navController = navController,
        modifier = modifier,
        startDestination = "HOME",
    ) {
        composable(
            "HOME"
        ) { backStackEntry ->

            HomeRoute(navController = navController)

        }
        // Both segments are path arguments and are required; a value containing an unencoded slash
        // would add a segment and the route would not match. parseArguments runs once per field on
        // the same entry.
        composable(
            "HOME_WEB_VIEW/{url}/{title}",
        ) {
            WebRoutes(
                HomeWebViewScreen.parseArguments(it).url,
                HomeWebViewScreen.parseArguments(it).title
            )
        }
        composable(
            "WEB_VIEW/{url}"
        ) {
            // A missing url argument becomes an empty string rather than null before it reaches
            // WebRoutes.
            val url = it.arguments?.getString("url") ?: ""
            WebRoutes(
                navController,
                url,
                null
            )
        }
        // This route passes null for both values, so it never reads arguments from its entry.
        composable("CBOT") { backStackEntry ->

            WebRoutes(null,null)

        }
        composable(
            "BRAND_LANDING_PAGE/{slug}"
        ) {
            // Falls back to an empty slug when the entry has no slug argument.
            val slug = it.arguments?.getString("slug") ?: ""

            BrandLandingRoute(slug,navController)
        }
        composable("CATEGORIES") {
            CategoriesRoute(navController)


        }

        // All eight segments are required path arguments with no declared type, so each arrives as
        // a String. Booleans are converted by hand: String?.toBoolean() gives true only for a
        // non-null "true" in any letter case, so "True" gives true and "yes" or null gives false.
        composable("PRODUCT_LIST/{categoryName}/{categoryId}/{isBrand}/{searchTerm}/{feature}/{analyticsField}/{isFromSuggestion}/{url}"
        ) {
            // categoryName and categoryId fall back to empty strings, while the other values stay
            // nullable until the call below.
            var categoryName = it.arguments?.getString("categoryName") ?: ""

            var categoryId = it.arguments?.getString("categoryId") ?: ""

            var isBrand = it.arguments?.getString("isBrand").toBoolean()

            // searchTerm, analyticsField and isFromSuggestion are required by the call below,
            // where the !! throws NullPointerException if any is absent; feature and url may stay
            // null.
            var searchTerm = it.arguments?.getString("searchTerm")

            var analyticsField = it.arguments?.getString("analyticsField")


            var isFromSuggestion = it.arguments?.getString("isFromSuggestion")

            var feature = it.arguments?.getString("feature")

            var url = it.arguments?.getString("url")



            // isFromSuggestion is converted only after the null check, so "TRUE" becomes true and
            // any other non-null text becomes false.
            ProductListRoute(navController,categoryName,
                categoryId,isBrand,searchTerm!!,feature,analyticsField!!, isFromSuggestion!!.toBoolean(),url)

        }

        composable("CART") {
            CartRoute(navController)
        }
        // Nested graph reached through the route "checkout_graph", which opens DELIVERY first;
        // each inner route can also be navigated to directly by its own name.
        navigation(startDestination = "DELIVERY", route = "checkout_graph") {

            composable("DELIVERY") {
                DeliveryRoute(navController = navController)
            }


            // hiltViewModel() here is scoped to this back stack entry, and the flags are fixed:
            // isFromDelete is always false and fromSelectedCity is empty on this route.
            composable("DELIVERY_CITY_SELECTION") {
                CityDistrictSelectionRoute(
                    navController,
                    viewModel = hiltViewModel(),
                    isFromDelete = false,
                    fromSelectedCity = "",
                )

            }

            composable("DELIVERY_DISTRICT_SELECTION") {
                DeliveryDistrictRoute(
                    navController = navController
                )
            }

            composable("DELIVERY_STORE_SELECTION") {
                StoreSelectionRoute(
                    navController,
                )
            }

            composable("DELIVERY_PRELIMINARY_FORM") {
                PreliminaryFormRoute(
                    navController,
                )
            }

            composable("DELIVERY_CONTRACT") {
                ContractRoute(
                    navController
                )
            }


            composable("DELIVERY_EXPLANATORY") {
                ExplanatoryRoute(
                    navController
                )
            }

            composable("DELIVERY_ADDRESS_SELECTION") {

                AddressSelectionRoute(
                    navController
                )
            }

            composable("DELIVERY_ADD_EDIT_ADDRESS") {

                AddEditAddressRoute(
                    navController,
                )
            }

            composable("CHECKOUT_PAYMENT") {

                PaymentRoute(
                    navController,
                )
            }

            composable("CHECKOUT_PAYMENT_SUCCESS") {

                PaymentSuccessRoute(
                    navController,
                )
            }

        }

        composable("CAMPAIGNS") {
            CampaignRoute(navController = navController)

        }

        composable("CAMPAIGNS_DETAIL") {
            CampaignDetailRoute(navController = navController)

        }


        // Profile gets function references rather than the controller, so the screen can only push
        // routes or go up through these two callbacks.
        composable(
            "PROFILE",
        ) {
            ProfileRoute(
                onNavigate = navController::navigate,
                onNavigateBack = {
                    navController.navigateUp()
                },
            )
        }
        // navBackDestination is an optional query argument declared nullable, so "GRATIS_CARD"
        // alone matches and the argument is null.
        composable(
            "GRATIS_CARD?navBackDestination={navBackDestination}",
            arguments = listOf(
                navArgument("navBackDestination") { nullable = true }
            )
        ) {
            // The view model comes from the entry's sharedViewModel extension given navController,
            // and the controller is also passed directly.
            LoyaltyCardRoute(
                onNavBack = { navController.navigateUp() },
                loyaltyCardViewModel = it.sharedViewModel(navController),
                navController = navController,
            )
        }

        composable(
            "BUY_AGAIN"
        ) {
            BuyAgainRoute(
                onNavigate = navController::navigate,
                onNavigateBack = { navController.navigateUp() },
            )
        }

        composable(
            "GRATIS_POINTS"
        ) {
            LoyaltyPointsRoute(
                onNavigateBack = { navController.navigateUp() },
                onNavigate = navController::navigate,
            )
        }

        composable(
            "COMMUNICATION",
        ) {
            CommunicationRoute()
        }
        composable(
            "GRATIS_CATALOG"
        ) {
            CatalogRoute()
        }

        composable(
            route = "MEMBERSHIP_AGREEMENT",
        ) {
            MembershipAgreementRoute()
        }

        composable(
            route = "LOGIN_MEMBERSHIP_AGREEMENT",
        ) {
            LoginMembershipAgreementRoute()
        }

        composable(
            route = "PRIVACY_AND_SECURITY",
        ) {
            PrivacyAndSecurityRoute(
                onNavigate = navController::navigate,
                onNavigateBack = {
                    navController.navigateUp()
                },
            )
        }

        composable(
            route = "TERM_OF_USE",
        ) {
            TermsOfUseRoute(
                onNavigate = navController::navigate,
                onNavigateBack = {
                    navController.navigateUp()
                },
            )
        }

        composable("INFORMATION_SOCIETY_SERVICES") {
            InformationSocietyServicesRoute()
        }

        composable("REGISTER_CLARIFICATION") {
            RegisterClarificationRoute()
        }

        composable(
            "ORDERS"
        ) {
            OrdersRoute(
                onNavigate = navController::navigate,
                onNavigateBack = {
                    navController.navigateUp()
                }
            )
        }
        // None of the three path arguments is read here; the screen is given only navigation
        // callbacks.
        composable(
            route = "ORDER_DETAIL/{orderId}/{orderDate}/{deliveryType}",
        ) {
            OrderDetailRoute(
                onNavigate = navController::navigate,
                onNavigateBack = { navController.navigateUp() }
            )
        }


        composable("DOCUMENTS/{orderId}"){
            DocumentsRoute()
        }

        composable(
            route = "ORDER_RETURN/{consignmentId}/{orderId}"
        ) {
            // onBackToOrderDetail calls navigate, which pushes a new entry for the order detail
            // route on top of the stack rather than popping back to an existing one.
            OrderReturnRoute(
                onNavigateBack = {
                    navController.navigateUp()
                },
                onBackToOrderDetail = {
                    navController.navigate(NavigationRoute.OrderDetail.route)
                },
                onNavigate = navController::navigate
            )
        }

        composable(
            route = "ORDER_RETURN_REASON_SELECTION/{productId}"
        ) {
            ReasonSelectionRoute(
                onNavigateBack = {
                    navController.navigateUp()
                },
                navController = navController
            )
        }

        composable(
            route = "ORDER_RETURN_QUANTITY_SELECTION/{productId}/{quantity}"
        ) {
            QuantitySelectionRoute(
                onNavigateBack = {
                    navController.navigateUp()
                },
            )
        }
        composable(
            route = "ORDER_RETURN_SUCCESS"
        ) {
            // onBackToHome pops back to the start destination (HOME) rather than pushing a new
            // entry.
            OrderReturnSuccessRoute(
                onNavigateBack = {
                    navController.navigateUp()
                },
                onBackToHome = {
                    navController.popBackStack(navController.graph.startDestinationId, inclusive = false)
                },
            )
        }
        composable(
            route = "CANCEL_ORDER_POLICY"
        ) {
            CancelOrderPolicyRoute(
                onNavigateBack = {
                    navController.navigateUp()
                }
            )
        }
        composable(
            route = "RETURN_ORDER_POLICY"
        ) {
            ReturnOrderPolicyRoute(
                onNavigateBack = {
                    navController.navigateUp()
                }
            )
        }


        composable("E_ARCHIVE_INVOICE/{trackingNumber}/{invoiceUrl}"){
            EArchiveInvoiceRoute()
        }

        composable("MEMBERSHIP_INFORMATION") {
            MembershipInformationRoute(
                onNavigate = navController::navigate,
                onNavigateBack = { navController.navigateUp() }
            )
        }
        // As with the card route, navBackDestination is optional and nullable; onNavigateBack is a
        // reference to navigateUp, whose Boolean result the screen receives through the callback
        // type.
        composable("OTP_INIT?navBackDestination={navBackDestination}", listOf(navArgument("navBackDestination"){ nullable = true })) {
            OtpInitRoute(
                onNavigate = navController::navigate,
                onNavigateBack = navController::navigateUp
            )
        }
        // phoneNumber and tokenExpiresAt are required path segments, and navBackDestination is an
        // optional query argument that may be null.
        composable("OTP_VALIDATE/{phoneNumber}/{tokenExpiresAt}?navBackDestination={navBackDestination}", listOf(navArgument("navBackDestination"){ nullable = true })) {
            OtpValidateRoute(
                onNavigate = navController::navigate,
                onNavigateBack = navController::navigateUp
            )
        }

        composable("OTP_REGISTER/{phoneNumber}/{signupToken}?navBackDestination={navBackDestination}", listOf(navArgument("navBackDestination"){ nullable = true })) {
            // The register screen is given an OtpValidateViewModel obtained through
            // sharedViewModel with navController, and both the screen and the success callback
            // below use this same instance.
            val viewModel = it.sharedViewModel<OtpValidateViewModel>(navController)
            OtpRegisterRoute(
                otpValidateViewModel = viewModel,
                onNavigate = navController::navigate,
                onSuccessfulFinalization = { userToken ->
                    viewModel.successfulRegisterFlow(userToken){
                        // Runs as the completion lambda of successfulRegisterFlow and pops back to
                        // the route stored in the view model's current UI state, leaving that
                        // destination on top. It requires navBackDestination to be non-null in
                        // that state, or the !! throws; popBackStack returns false and pops
                        // nothing if that route is not on the stack.
                        navController.popBackStack(
                            route = viewModel.uiStateFlow.value.navBackDestination!!,
                            inclusive = false
                        )
                    }
                },

                onNavigateBack = navController::navigateUp
            )
        }
        composable("FAVOURITE_PRODUCTS") {
            FavouriteProductsRoute(
                onNavigate = navController::navigate,
                onNavigateBack = navController::navigateUp,
            )
        }
        composable("FAVOURITE_PRODUCTS_DETAIL/{listId}/{listName}") {
            FavouriteDetailRoute(
                onNavigateBack = { navController.navigateUp() },
            )
        }

        composable(
            "MY_ADDRESSES"
        ) {
            AddressesRoute(
                onNavigate = navController::navigate,
                onNavigateBack = { navController.navigateUp() }
            )
        }

        // ADD_ADDRESS and EDIT_ADDRESS build AddEditAddressRoute with identical arguments, so this
        // graph passes nothing that distinguishes adding from editing.
        composable(
            "ADD_ADDRESS"
        ) {
            AddEditAddressRoute(
                onNavigateBack = { navController.navigateUp() }
            )
        }
        composable(
            "EDIT_ADDRESS"
        ) {
            AddEditAddressRoute(
                onNavigateBack = { navController.navigateUp() }
            )
        }

        // Second nested graph, entered through "store_graph" and opening on STORES.
        navigation(startDestination = "STORES", route = "store_graph") {

            composable("STORES") {
                StoresRoute(
                    navController = navController
                )
            }

            // Same screen and fixed arguments as DELIVERY_CITY_SELECTION, but registered in the
            // store graph under another route, so each route's entry gets its own hiltViewModel
            // instance.
            composable("CITY_DISTRICT_SELECTION") {
                CityDistrictSelectionRoute(
                    navController,
                    viewModel = hiltViewModel(),
                    isFromDelete = false,
                    fromSelectedCity = "",
                )

            }

            composable("CITY_DISTRICT_LIST") {
                DeliveryDistrictStoreRoute(
                    navController
                )
            }

            composable("MAP") {
                MapDetailRoute(
                    navController
                )
            }
        }

        composable("HELP_AND_SUPPORT") {
            HelpAndSupportRoute(
                onNavigate = navController::navigate,
                onNavigateBack = { navController.navigateUp() }
            )
        }

        composable("MEMBERSHIP") {
            MembershipRoute()
        }

        // PAYMENT calls PaymentRoute with no arguments, unlike CHECKOUT_PAYMENT inside the
        // checkout graph, which passes navController.
        composable("PAYMENT") {
            PaymentRoute()
        }

        composable("ORDER_AND_DELIVERY_PROCESS") {
            OrderAndDeliveryProcessRoute()
        }

        composable("RETURNS_PRODUCTS_AND_COMPLAINTS") {
            ReturnsProductsAndComplaintsRoute()
        }

        composable(
            route = "ACCOUNT_AND_SETTINGS"
        ) {
            AccountAndSettingsRoute(
                onNavigate = navController::navigate,
                onNavigateBack = { navController.navigateUp() }
            )
        }

        composable(
            route = "MEMBERSHIP_INFORMATION"
        ) {
            MembershipInformationDetailRoute(
                onNavigate = navController::navigate,
                onNavigateBack = { navController.navigateUp() }
            )
        }

        // productId and isPromotionRelated are required path segments that this block does not
        // read; only the controller is passed on.
        composable(
            route = "PRODUCT_DETAIL/{productId}/{isPromotionRelated}"
        ) {
            ProductDetailRoute(
                navController = navController
            )
        }

        composable(
            route = "PRODUCT_DETAIL_TAB"
        ) {
            ProductDetailTabRoute(
                navController = navController
            )
        }

        composable(
            route = "REVIEWS/{productId}"
        ) {
            ReviewsRoute(
                navController = navController
            )
        }

        // Both segments are required path arguments, so productName must not contain an unencoded
        // slash or the route will not match.
        composable(
            route = "CREATE_REVIEW/{productId}/{productName}"
        ) {
            CreateReviewRoute(
                navController = navController
            )
        }

        composable(
            route = "BARCODE_READER"
        ) {
            BarcodeReaderRoute(
                navController = navController
            )
        }

        composable(
            route = "REVIEWS_FILTER"
        ) {
            ReviewsFilterRoute(
                navController = navController
            )
        }

        composable(
            route = "REVIEWS_SORT"
        ) {
            SortRoute(
                navController = navController
            )

        }

        // Last destination in the table; routes are matched by pattern, so the order of these
        // registrations does not pick a screen.
        composable("CLARIFICATION_TEXT") {
            ClarificationRoute()
        }

    }
}

// Single-top navigation that restores state and pops up to the graph's start destination.
fun topLevelNavOptions(navController: NavHostController): NavOptionsBuilder.() -> Unit = {
    launchSingleTop = true
    restoreState = true
    popUpTo(navController.graph.startDestinationId) { saveState = true }
}

// Pops up to the graph's start destination.
fun popUpToStartNavOptions(navController: NavHostController) = navOptions {
    // inclusive = true also removes HOME itself, so after navigating with these options the target
    // is the only entry left on the back stack. Unlike topLevelNavOptions, which returns a builder
    // lambda, this returns a built NavOptions and saves no state: for example, going from HOME
    // then CART to PROFILE leaves just PROFILE.
    popUpTo(navController.graph.startDestinationId) { inclusive = true }
}
