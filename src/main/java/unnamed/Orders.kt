/*
 * Pairs a list of orders with a nullable nextPage string, which callers must check for null.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class Orders(val orders: List<Order>, val nextPage: String?)
