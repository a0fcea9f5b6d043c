/*
 * Describes one entry with a product, a quantity, a unit price and a total price (each as a value
 * and as PriceStr), untyped applied promotions and an item type string.
 */
package unnamed

import androidx.annotation.Keep
import com.selvovo.android.core.client.models.Price
import com.selvovo.android.core.client.models.Product
import com.selvovo.android.core.client.models.TotalPrice

@Keep
data class Item(
    val product: Product,
    val appliedPromotions: List<Any>,
    val id: String,
    val price: Price,
    val totalPriceStr: PriceStr,
    val priceStr: PriceStr,
    val totalPrice: TotalPrice,
    val qty: Long,
    val itemType: String,
)
