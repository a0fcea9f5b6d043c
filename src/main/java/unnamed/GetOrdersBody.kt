/*
 * Holds paging and filter values for an order query; limit defaults to 10.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class GetOrdersBody(
    val nextPage: String? = null,
    val limit: Number? = 10,
    val statusFilter: OrderStatus? = null,
)
