/*
 * Holds one sub-order with its ids, price in two forms, quantity, type and status.
 */
package unnamed

import androidx.annotation.Keep
import com.selvovo.android.core.client.models.Price

@Keep
data class SubOrder(
    val appliedPromotions: List<Any>,
    val id: String,
    val price: Price,
    val subOrderId: String,
    val priceStr: PriceStr,
    val qty: Long,
    val itemType: String,
    val status: String,
)
