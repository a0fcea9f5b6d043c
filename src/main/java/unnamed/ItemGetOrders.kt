/*
 * Describes one order entry with a product, quantity and returned quantity, unit and total prices
 * as Price and PriceStr, typed promotions, and who last updated it and when.
 */
package unnamed

import androidx.annotation.Keep
import com.selvovo.android.core.client.models.Price
import com.selvovo.android.core.client.models.Product

@Keep
data class ItemGetOrders(
    val id: String,
    val itemType: String,
    val product: Product,
    val qty: Long,
    val price: Price,
    val totalPrice: Price,
    val returnedQty: Long,
    val priceStr: PriceStr,
    val totalPriceStr: PriceStr,
    val updatedAt: String,
    val updatedBy: UpdatedBy,
    val appliedPromotions: List<AppliedPromotion>,
)
