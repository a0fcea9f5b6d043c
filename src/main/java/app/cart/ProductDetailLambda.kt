/*
 * Function object with two modes chosen by its constructors. The private primary constructor keeps
 * mode at 0 or 1, and itemIdOrLabel holds the item id in mode 0 and a label in mode 1. Mode 0 is
 * the load callback that CartFlowCoroutine hands to fetchCartSummary: once the summary arrives, it
 * calls ReceiveUtils.addToCart with the stored values. Mode 1 gets an m1.h list scope and
 * registers the product detail sections on it in a fixed order.
 */
package app.cart

import app.actions2.ComposeLambdaContent
import android.content.Context
import checkout.ReceiveUtils
import com.selvovo.android.core.client.models.CartSummaryResponse
import com.selvovo.android.core.client.models.ProductDetail
import com.selvovo.android.core.client.models.SearchProduct
import kotlinx.coroutines.CoroutineScope
import app.cart.checkout.BrandLandingLambda
import productdetail.ProductDetailContent
import variant.vm.CartContentLambda
import variant.vm.ReviewSummaryLambda
import variant.vm.VariantViewModel

// Mode 0 adds the product once the cart summary is loaded, mode 1 fills the product detail list.
class ProductDetailLambda private constructor(
    private val mode: Int,
    private val itemIdOrLabel: String,
    private val scopeOrDetail: Any?,
    private val contextOrViewModel: Any?,
    private val actionOrNavController: Any?,
    private val productOrState: Any?,
    private val flag: Boolean
) : (Any?) -> Any? {

    /**
     * The item id lands in the shared string slot, and scope takes the slot that mode 1 uses for
     * the detail.
     */
    constructor(
        context: Context,
        scope: CoroutineScope,
        product: SearchProduct,
        itemId: String,
        action: (() -> Unit)?,
        flag: Boolean
    ) : this(0, itemId, scope, context, action, product, flag)

    constructor(
        detail: ProductDetail,
        viewModel: VariantViewModel,
        navController: q8.z_2,
        state: d2.e1_2,
        flag: Boolean,
        label: String
    ) : this(1, label, detail, viewModel, navController, state, flag)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Only the two constructors reach the primary one, so mode is 0 or 1 and else means mode
        // 1.
        when (mode) {
            0 -> {
                val scope = scopeOrDetail as CoroutineScope
                val context = contextOrViewModel as Context
                val action = actionOrNavController as (() -> Unit)?
                val product = productOrState as SearchProduct
                p1 as CartSummaryResponse
                // The add runs only once the summary has arrived; context, scope, product, item
                // id, action and flag come unchanged from the original click.
                ReceiveUtils.addToCart(context, scope, product, itemIdOrLabel, action, flag)
            }
            else -> {
                val detail = scopeOrDetail as ProductDetail
                val viewModel = contextOrViewModel as VariantViewModel
                val navController = actionOrNavController as q8.z_2
                val state = productOrState as d2.x2_2
                val listScope = p1 as m1.h
                // Sections are added in call order: brand landing, review summary, product
                // content, reviews, actions, then the cart section, which is where the label goes.
                val landing = BrandLandingLambda(detail, viewModel, navController, 1)
                m1.h.L(listScope, l2.c_2(541384485, landing, true))
                val summary = ReviewSummaryLambda(detail, viewModel, navController, state)
                m1.h.L(listScope, l2.c_2(-1300262372, summary, true))
                val content = ProductDetailContent(detail, flag, viewModel)
                m1.h.L(listScope, l2.c_2(-1624270755, content, true))
                val reviews = ReviewSummaryLambda(detail, navController, viewModel, state)
                m1.h.L(listScope, l2.c_2(-1948279138, reviews, true))
                val actions = ComposeLambdaContent(navController, viewModel, 6)
                m1.h.L(listScope, l2.c_2(2022679775, actions, true))
                val cart = CartContentLambda(viewModel, navController, itemIdOrLabel, flag)
                m1.h.L(listScope, l2.c_2(1698671392, cart, true))
            }
        }
        return Unit
    }
}
