/*
 * Suspending action that asks DeliveryOrderFetcher for one order by id. Each mode pairs a delivery
 * type with a callback kind and a ResultDispatcher code: ONLINE with kind 3 fills
 * onlineOrderDetail, and STORE with kind 1 fills storeOrderDetail.
 */
package app.orders2

import android.content.Context
import app.cloud.work.ResultDispatcher
import app.retry.DeliveryOrderFetcher
import unnamed.DeliveryType

// Mode 0 loads an online order, any other mode a store order.
class OrderDetailsLoader(
  private val store: ReturnProductsViewModel,
  private val orderId: String,
  private val context: Context,
  private val mode: Int,
) : suspend () -> Unit {

  override suspend fun invoke() {
    when (mode) {
      0 -> {
        val errorHandler = ResultDispatcher(context, 16)
        DeliveryOrderFetcher.fetchOrdersByDeliveryType(
          orderId,
          DeliveryType.ONLINE,
          OrderDetailsCallback(store, 3),
          errorHandler,
        )
      }
      else -> {
        // Every mode other than 0, not just 1, takes this store-order path.
        val errorHandler = ResultDispatcher(context, 17)
        DeliveryOrderFetcher.fetchOrdersByDeliveryType(
          orderId,
          DeliveryType.STORE,
          OrderDetailsCallback(store, 1),
          errorHandler,
        )
      }
    }
  }
}
