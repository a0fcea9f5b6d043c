/*
 * Function object whose two constructors fix mode 0 or 1 and place eight values into shared Any?
 * slots that invoke casts back per mode. Mode 0 takes an item id and decides how an add-to-cart
 * click proceeds. Inactive products get nothing and guests are sent to login. Signed-in users get
 * either a direct ReceiveUtils.addToCart or a CartFlowCoroutine that loads the cart summary first.
 * Mode 1 takes an m1.h list scope and registers the search result screen: the EmptyState built
 * from header, filter content, product grid and a brand landing section.
 */
package app.cart

import android.content.Context
import checkout.ReceiveUtils
import com.selvovo.android.core.client.models.Aggregation
import com.selvovo.android.core.client.models.PriceRange
import com.selvovo.android.core.client.models.SearchProduct
import app.settings2.AppUtils
import app.filter2.FilterComponentsKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.cart.checkout.BrandLandingLambda
import app.ui.compose.ListIndexLambda
import pending.PendingCartItem
import screens.EmptyState
import search.ProductGridLambda
import app.defaults.UserSession

// Mode 0 handles an add-to-cart click on a product, mode 1 fills the search result list.
class ProductDetailAdapter private constructor(
    private val mode: Int,
    private val productOrItems: Any?,
    private val navControllerOrHeader: Any?,
    private val routeOrSelected: Any?,
    private val scopeOrOptions: Any?,
    private val stateOrCallback: Any?,
    private val contextOrRange: Any?,
    private val actionOrAggregation: Any?,
    private val fromSearch: Boolean
) : (Any?) -> Any? {

    constructor(
        product: SearchProduct,
        navController: q8.z_2,
        route: String,
        scope: CoroutineScope,
        state: d2.m1_2,
        context: Context,
        action: (() -> Unit)?,
        fromSearch: Boolean
    ) : this(0, product, navController, route, scope, state, context, action, fromSearch)

    constructor(
        items: List<*>,
        fromSearch: Boolean,
        header: (Any?) -> Any?,
        selected: List<*>,
        options: List<*>,
        callback: (Any?) -> Any?,
        range: PriceRange,
        aggregation: Aggregation
    ) : this(1, items, header, selected, options, callback, range, aggregation, fromSearch)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val product = productOrItems as SearchProduct
                val navController = navControllerOrHeader as q8.z_2
                val route = routeOrSelected as String
                val scope = scopeOrOptions as CoroutineScope
                val state = stateOrCallback as d2.x2_2
                val context = contextOrRange as Context
                val action = actionOrAggregation as (() -> Unit)?
                val itemId = p1 as String
                // Inactive products fall through with no effect and no message.
                if (product.isActive) {
                    // Guests go to the login screen with the current route, and nothing is added
                    // now.
                    if (!UserSession.isLoggedIn()) {
                        if (!UserSession.isLoggedIn()) {
                            // remembered so the item can be added after logging in
                            PendingCartItem.id = itemId
                        }
                        AppUtils.openLogin(navController, route)
                    } else {
                        // The state value must be a Boolean or the cast throws; false takes the
                        // summary-first path, true adds straight away.
                        val enabled = state.value as Boolean
                        if (!enabled) {
                            // launch passes its own scope as the argument, which mode 0 of
                            // CartFlowCoroutine ignores in favour of the stored scope.
                            scope.launch(block = CartFlowCoroutine(itemId, scope, context, action, product, fromSearch))
                        } else {
                            ReceiveUtils.addToCart(context, scope, product, itemId, action, fromSearch)
                        }
                    }
                }
            }
            else -> {
                val items = productOrItems as List<*>
                val header = navControllerOrHeader as (Any?) -> Any?
                val selected = routeOrSelected as List<*>
                val options = scopeOrOptions as List<*>
                val callback = stateOrCallback as (Any?) -> Any?
                val range = contextOrRange as PriceRange
                val aggregation = actionOrAggregation as Aggregation
                val listScope = p1 as m1.h
                // Registration order sets screen order: the EmptyState built from header, then
                // filters, then the grid, then the brand landing section built with range,
                // aggregation and callback.
                m1.h.L(listScope, l2.c_2(-2143171153, EmptyState(header, fromSearch), true))
                m1.h.L(listScope, FilterComponentsKt.contentLambda)
                val size = items.size
                val contentType = ListIndexLambda(15, items)
                val grid = ProductGridLambda(items, selected, options, callback, 1)
                // No key lambda is given here, unlike the home and recommended lists; only count
                // and content type come from items.
                listScope.M(size, null, contentType, l2.c_2(-632812321, grid, true))
                val landing = BrandLandingLambda(range, aggregation, callback, 2)
                m1.h.L(listScope, l2.c_2(-1194932873, landing, true))
            }
        }
        return Unit
    }
}
