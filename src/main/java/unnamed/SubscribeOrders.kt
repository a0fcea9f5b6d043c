/*
 * Wraps an order list that may be null, which is distinct from an empty list.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class SubscribeOrders(
    val orders: List<Order>?
)
