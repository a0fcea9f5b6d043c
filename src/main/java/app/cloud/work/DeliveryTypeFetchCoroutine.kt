/*
 * Starts one fetch of an order's details through the shared DeliveryOrderFetcher, with kind
 * choosing online or store delivery. Results go to an OrderDetailsCallback on the view model and
 * failures to an error handler, while the scope given to invoke goes unused.
 */
package app.cloud.work

import android.content.Context
import app.retry.DeliveryOrderFetcher
import app.errors.ErrorCallbacks
import unnamed.DeliveryType
import app.orders2.OrderDetailsCallback
import app.orders2.ReturnProductsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [DeliveryOrderFetcher] for one delivery type: [kind] 0 for online orders, any other
 * value for store orders.
 */
class DeliveryTypeFetchCoroutine(
    private val viewModel: ReturnProductsViewModel,
    private val orderId: String,
    private val context: Context,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val onError = ErrorCallbacks(context, 29)
                DeliveryOrderFetcher.instance.fetchOrdersByDeliveryType(
                    orderId, DeliveryType.ONLINE,
                    OrderDetailsCallback(viewModel, 3), onError,
                )
            }
            else -> {
                // Store failures reach ResultDispatcher kind 0, which takes its default branch and
                // shows the Throwable as an error popup with no test tag.
                val onError = ResultDispatcher(context, 0)
                DeliveryOrderFetcher.instance.fetchOrdersByDeliveryType(
                    orderId, DeliveryType.STORE,
                    OrderDetailsCallback(viewModel, 1), onError,
                )
            }
        }
    }
}
