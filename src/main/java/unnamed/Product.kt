/*
 * Bundles attributes and two image lists; only btcPrice is nullable.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class Product(
    val attributes: Attributes,
    val images: List<Image>,
    val imageUrls: List<ImageUrl>,
    val btcPrice: Long?
)
