/*
 * Changes which cart items are unselected, or for kind 0 loads a product detail for a variant
 * screen; kind decides the path and how owner and extra are cast. The cart path rebuilds the full
 * list of unselected item ids from the view model's cached summary and toggles one id. It then
 * posts that list with the order GUID in a single request. run returns as soon as the request call
 * returns, so outcomes are left to the success and error callbacks it builds.
 */
package variant.vm

import app.ui4.ContextLambda
import android.content.Context
import app.selraren.ApiRequest
import app.giftcard.errors.ErrorCallback
import base.RequestOwner
import app.cart3.CartViewModel
import com.selvovo.android.core.client.models.CartSummaryResponse
import com.selvovo.android.core.client.models.UnselectItemsBody
import handlers.CallbackWrapper
import app.ui4.MultiLambda
import app.retry.CartRepository
import app.retry.CloudApiCall
import app.retry.ProductFetcher
import rio.RioProvider
import session.CartSession
import util.AppUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class CartUnselectCoroutine(
    private val owner: RequestOwner,
    private val productId: String,
    private val unselect: Boolean,
    private val extra: Any,
    private val kind: Int,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                // Kind 0 requires a VariantViewModel owner and a ContextLambda extra; any mismatch
                // fails here with a ClassCastException.
                val viewModel = owner as VariantViewModel
                val errorHandler = extra as ContextLambda
                ProductFetcher.fetchProductDetail(
                    productId,
                    ProductViewCallback(0, viewModel, productId, unselect),
                    errorHandler
                )
            }

            else -> {
                // Every non-zero kind requires a CartViewModel owner and a Context extra.
                val cartViewModel = owner as CartViewModel
                val context = extra as Context
                val errorHandler = ContextLambda(context, 14)

                // Ids of the cart items that are currently not selected.
                val response = cartViewModel.cartSummary.value as CartSummaryResponse?
                val mutableList = response?.cartSummary?.items
                    ?.filter { !it.selected }
                    ?.map { it.id }
                    ?.toMutableList()
                    ?: mutableListOf()

                // When unselect is true the id leaves the unselected list; otherwise it is added
                // only if absent. With unselected ids [a, b], unselecting b sends [a], and a false
                // flag for c sends [a, b, c]. A missing summary starts from an empty list.
                if (unselect) mutableList.remove(productId)
                else if (!mutableList.contains(productId)) mutableList.add(productId)

                val cartRepository = CartRepository
                val updateItemsSelected =
                    UnselectItemsBody(
                        unselectedItemIds = mutableList,
                        customerOrderGUID = cartViewModel.customerOrderGuid()
                    )
                val onSuccess = MultiLambda(14, productId, cartViewModel)
                val cartId = CartSession.cartId()
                val callback = CallbackWrapper(onSuccess, 28)

                // The continuation is resumed once the request has been issued.
                suspendCoroutine<Unit> {
                    AppUtils.prepare()
                    RioProvider.client().request(
                        ApiRequest("Cart", cartId),
                        CloudApiCall(updateItemsSelected, callback, cartRepository, errorHandler),
                        ErrorCallback(cartRepository, errorHandler, true, 0)
                    )
                    it.resume(Unit)
                }
            }
        }
    }
}
