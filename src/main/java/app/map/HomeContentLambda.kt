/*
 * Runs one of four one-argument lambdas chosen by classId, keeping their captured values in six
 * untyped capture slots. Case 0 starts the map subcomposition for a MapViewHolder. Case 1 fills a
 * lazy row with an optional price-range item and filter options, and case 2 adds a cart item to a
 * wish list and closes the sheet. The remaining case fills a lazy row with recommended products.
 * The two typed constructors fix classId to 2 or 3, so cases 0 and 1 are reached only through the
 * general constructor.
 */
package app.map

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import app.cart3.CartViewModel
import app.cloud.CompositionParent
import app.core2.MapViewHolder
import app.itemkeys.ItemKeyProvider
import app.lambda.ComposableBlock
import app.lazy.LazyRowScope
import app.listtypes.ListContentType
import app.mapcompose.SubcompositionTask
import app.navigation.NavigationController
import app.notify.Notifier
import app.pricefilter.FilterOptionItem
import app.pricerange.PriceRangeItem
import app.productkeys.ProductKeySelector
import app.producttypes.ProductContentType
import app.wishcallbacks.WishListCallback
import app.wishlist.AddToWishListTask
import app.wishlist.ProductRowContent

import com.selvovo.android.R
import com.selvovo.android.core.client.models.CartSummaryItem
import com.selvovo.android.core.client.models.PriceRange
import com.selvovo.android.core.client.models.SearchProduct
import com.selvovo.android.core.client.models.SegmentifyProducts
import com.selvovo.android.core.client.models.WishLists

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Shared body of several one-argument lambdas; [classId] selects which one runs
 * and the capture fields hold that lambda's captured values.
 */
class HomeContentLambda : Function1<Any?, Any?> {
    /**
     * Ids 0, 1 and 2 have their own branches; every other value, including 3, runs the product-row
     * branch.
     */
    val classId: Int
    /**
     * Slot types differ per classId. For example, capture1 holds MapSettings for 0, a List for 1,
     * a Context for 2 and SegmentifyProducts for 3, so reading a slot under the wrong id fails its
     * cast.
     */
    val capture1: Any?
    val capture4: Any?
    val capture5: Any?
    val capture0: Any?
    val capture2: Any?
    val capture3: Any?

    constructor(
        context: Context,
        listNameState: MutableState<*>,
        cartItemState: MutableState<*>,
        scope: CoroutineScope,
        viewModel: CartViewModel,
        sheetVisibleState: MutableState<*>,
    ) {
        // Slots are filled in the order the wish-list branch reads them, not in parameter order.
        classId = 2
        capture1 = context
        capture4 = listNameState
        capture5 = cartItemState
        capture0 = scope
        capture2 = viewModel
        capture3 = sheetVisibleState
    }

    /**
     * argument is a MapViewHolder for case 0, a LazyRowScope for case 1 and the product case, and
     * WishLists for case 2; each branch returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        return when (classId) {
            0 -> {
                val scope = capture0 as CoroutineScope
                val settings = capture1 as MapSettings
                val parent = capture2 as CompositionParent
                val hostState = capture3 as MapHostState
                val subcompositionJob = capture4 as MutableState<Job?>
                val content: State<*> = capture5 as MutableState<*>
                val mapView = argument as MapViewHolder
                // Starts the map subcomposition only once.
                if (subcompositionJob.value == null) {
                    val block = content.value as Function2<*, *, *>
                    // The Job is stored in the same state that gates this block, so later calls do
                    // nothing while it holds a Job, even with another MapViewHolder. UNDISPATCHED
                    // runs the task on the calling thread until its first suspension. The content
                    // block is read once here, so later changes to that state do not reach this
                    // task.
                    subcompositionJob.value = scope.launch(
                        start = CoroutineStart.UNDISPATCHED,
                        block = SubcompositionTask(mapView, hostState, parent, settings, block, null, 1),
                    )
                }
                Unit
            }
            1 -> {
                val range = capture0 as PriceRange?
                var list: List<*>? = capture1 as List<*>
                val onPriceRangeClick = capture2 as Function0<*>
                val filterList = capture3 as List<*>
                val selectionList = capture4 as List<*>
                val onOptionClick = capture5 as Function1<*, *>
                val rowScope = argument as LazyRowScope
                if (range != null) {
                    val priceRangeItem = PriceRangeItem(5, range, onPriceRangeClick)
                    LazyRowScope.item(rowScope, ComposableBlock(1342467144, priceRangeItem, true))
                }
                // capture1 must not be null, or !! throws NullPointerException. An empty list
                // becomes null, so no items call is made. With a price range and three filters,
                // the row gets one price item, then items(3, ...). With no range and an empty
                // list, it gets nothing.
                if (list!!.isEmpty()) {
                    list = null
                }
                if (list != null) {
                    val size = list.size
                    val contentType = ListContentType(12, list)
                    val optionItem = FilterOptionItem(list, filterList, selectionList, onOptionClick, 0)
                    rowScope.items(size, null, contentType, ComposableBlock(-632812321, optionItem, true))
                }
                Unit
            }
            2 -> {
                val context = capture1 as Context
                val listNameState: State<*> = capture4 as MutableState<*>
                val cartItemState: State<*> = capture5 as MutableState<*>
                val scope = capture0 as CoroutineScope
                val viewModel = capture2 as CartViewModel
                val sheetVisibleState = capture3 as MutableState<Boolean>
                argument as WishLists
                val listName = listNameState.value as String?
                val callback = WishListCallback(6)
                val cartItem = cartItemState.value as CartSummaryItem?
                scope.launch(block = AddToWishListTask(viewModel, listName, 0, callback, cartItem, context, null))
                sheetVisibleState.value = false
                val notifier = Notifier.INSTANCE
                val string = context.getString(R.string.add_to_fav_list_success)
                Notifier.showSuccess(string, null)
                Unit
            }
            else -> {
                val products = capture1 as SegmentifyProducts
                val recommendedProducts = capture2 as SegmentifyProducts
                val navController = capture3 as NavigationController
                val scope = capture0 as CoroutineScope
                val viewModel = capture4 as CartViewModel
                val context = capture5 as Context
                val rowScope = argument as LazyRowScope
                val productList: List<SearchProduct> = products.products
                val keySelector = ProductKeySelector(5)
                val size = productList.size
                // Item count, keys and content types all come from products.products;
                // recommendedProducts only reaches the row content.
                val keyProvider = ItemKeyProvider(12, keySelector, productList)
                val contentType = ProductContentType(4, productList)
                val rowContent = ProductRowContent(productList, recommendedProducts, navController, scope, viewModel, context)
                rowScope.items(size, keyProvider, contentType, ComposableBlock(-632812321, rowContent, true))
                Unit
            }
        }
    }

    constructor(
        products: SegmentifyProducts,
        recommendedProducts: SegmentifyProducts,
        navController: NavigationController,
        scope: CoroutineScope,
        viewModel: CartViewModel,
        context: Context,
    ) {
        // No branch tests for 3, so this instance runs the else branch.
        classId = 3
        capture1 = products
        capture2 = recommendedProducts
        capture3 = navController
        capture0 = scope
        capture4 = viewModel
        capture5 = context
    }

    /**
     * Stores every slot as given. An id other than 0, 1 or 2 falls into the product branch.
     */
    constructor(
        capture0: Any?,
        capture1: Any?,
        capture2: Any?,
        capture3: Any?,
        capture4: Any?,
        capture5: Any?,
        classId: Int,
    ) {
        this.classId = classId
        this.capture0 = capture0
        this.capture1 = capture1
        this.capture2 = capture2
        this.capture3 = capture3
        this.capture4 = capture4
        this.capture5 = capture5
    }
}
