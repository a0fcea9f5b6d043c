/*
 * Routes one untyped result into one of five LiveData fields on VariantViewModel and returns Unit.
 */
package variant.vm

import com.selvovo.android.core.client.models.ImageUrl
import com.selvovo.android.core.client.models.ProductReviews
import com.selvovo.android.core.client.models.SegmentifyProducts

// Stores a loaded result in the LiveData of the owner selected by kind.
internal class ProductDataCallback(
    private val owner: VariantViewModel,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kinds 0, 3 and the default cast to non-null types, so a null result throws there;
            // kinds 1 and 2 accept null.
            0 -> owner.sizeData.value = p1 as ProductReviews
            1 -> owner.stockData.value = p1 as SegmentifyProducts?
            2 -> owner.imageData.value = p1 as SegmentifyProducts?
            3 -> owner.volumeData.value = p1 as ImageUrl
            else -> owner.priceData.value = p1 as ImageUrl
        }
        return Unit
    }
}
