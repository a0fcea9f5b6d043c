/*
 * Function object whose public primary constructor takes the mode directly, while the two
 * secondary constructors fix modes 2 and 1. Each branch casts the five shared fields to different
 * types, so argument order must match the layout that branch expects. Mode 0 receives the
 * CartSummaryResponse from the update-cart call. Modes 1 and 2 receive an m1.h list scope and
 * register items on it. The remaining branch sets two BooleanRef flags and forwards an entry to
 * controller.q, and invoke returns Unit in every case.
 */
package app.cart

import adapters.IndexedKeyLambda
import app.analytics2.CartManager
import android.content.Context
import com.selvovo.android.R
import com.selvovo.android.core.client.models.CartSummaryResponse
import com.selvovo.android.core.client.models.SearchProduct
import com.selvovo.android.core.client.models.SegmentifyProducts
import app.settings2.AppUtils
import app.home2.HomeViewModel
import keys.ItemKeyLambda
import kotlin.jvm.internal.Ref
import lazyrow.RowIndexedKeyLambda
import app.ui.compose.ComposeSlotLambda
import app.ui.compose.ListIndexLambda
import recommend.RecommendedProductItem
import rows.RowKeyLambda
import screens.EmptyState
import screens.HomeHeader

// Mode 0 handles the update-cart result, mode 1 fills the home list,
// mode 2 fills the recommended products row, any other mode pops a back stack entry.
class CartResultLambda(
    private val mode: Int,
    private val contextOrItems: Any?,
    private val actionOrModel: Any?,
    private val productOrState: Any?,
    private val itemIdOrTarget: Any?,
    private val flag: Boolean
) : (Any?) -> Any? {

    /**
     * Route goes into the itemIdOrTarget slot and navController into actionOrModel, which is the
     * layout the mode-2 branch reads back.
     */
    constructor(
        products: SegmentifyProducts,
        route: String,
        navController: q8.z_2,
        flag: Boolean,
        state: d2.e1_2
    ) : this(2, products, navController, state, route, flag)

    constructor(
        items: List<*>,
        viewModel: HomeViewModel,
        state: d2.e1_2,
        navController: q8.z_2,
        flag: Boolean
    ) : this(1, items, viewModel, state, navController, flag)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val context = contextOrItems as Context
                val action = actionOrModel as (() -> Unit)?
                val product = productOrState as SearchProduct
                val itemId = itemIdOrTarget as String
                val response = p1 as CartSummaryResponse
                val failedItems = response.failedItems
                // Any failed entry ends the call, even one for another item, and then no success
                // message, no action and no tracking run.
                if (!failedItems.isNullOrEmpty()) {
                    // report why this item could not be added
                    val item = failedItems.firstOrNull { it.id == itemId }
                    // Without a matching entry, reason is null and showError gets an empty string.
                    val reason = item?.reason
                    AppUtils.showError(reason ?: "")
                    return Unit
                }
                AppUtils.showSuccess(context.getString(R.string.add_to_cart_success), "productAddToCartSuccess")
                // The caller's action runs only after a clean update, before analytics tracking.
                action?.invoke()
                CartManager.trackAddToCart(product, fromSearch = flag)
            }
            1 -> {
                val items = contextOrItems as List<*>
                val viewModel = actionOrModel as HomeViewModel
                val state = productOrState as d2.e1_2
                val navController = itemIdOrTarget as q8.z_2
                val listScope = p1 as m1.h
                // The header is registered first, so it sits above either the empty state or the
                // items.
                val header = HomeHeader(viewModel, state, 0)
                m1.h.L(listScope, l2.c_2(1658476983, header, true))
                // An empty list replaces the item block with a single EmptyState that gets
                // navController and flag.
                if (items.isEmpty()) {
                    val empty = EmptyState(0, navController, flag)
                    m1.h.L(listScope, l2.c_2(-1527179716, empty, true))
                } else {
                    val keyLambda = ItemKeyLambda(20)
                    // Count, key and content-type lambdas all read the same items list, so their
                    // indexes line up with the slot lambda.
                    val size = items.size
                    val key = IndexedKeyLambda(22, keyLambda, items)
                    val contentType = ListIndexLambda(13, items)
                    val slot = ComposeSlotLambda(items, navController, viewModel, 3)
                    listScope.M(size, key, contentType, l2.c_2(-632812321, slot, true))
                }
            }
            2 -> {
                val products = contextOrItems as SegmentifyProducts
                val route = itemIdOrTarget as String
                val navController = actionOrModel as q8.z_2
                val state = productOrState as d2.e1_2
                val rowScope = p1 as m1.h
                // Count, keys, content types and the item lambda all use shown rather than
                // products.products, so every index refers to the same list.
                val shown = dr.m_2.f1(products.products, 20)
                val keyLambda = RowKeyLambda(15)
                val size = shown.size
                val key = RowIndexedKeyLambda(8, keyLambda, shown)
                val contentType = ListIndexLambda(21, shown)
                val item = RecommendedProductItem(shown, route, navController, flag, state)
                rowScope.M(size, key, contentType, l2.c_2(-632812321, item, true))
            }
            else -> {
                // Both refs are set true before controller.q is called, so the caller sees them
                // set even if q throws.
                val handledRef = contextOrItems as Ref.BooleanRef
                val doneRef = actionOrModel as Ref.BooleanRef
                val controller = productOrState as t8.e_2
                val savedStates = itemIdOrTarget as dr.j_2
                val entry = p1 as q8.j_2
                handledRef.element = true
                doneRef.element = true
                controller.q(entry, flag, savedStates)
            }
        }
        return Unit
    }
}
