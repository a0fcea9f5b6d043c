/*
 * Renders one product from a list inside a fixed-width column. Each invocation takes the product
 * at the given index and passes it to ReceiveUtils, together with the tracker, the segment title
 * and a cart action built from the view model and context.
 */
package app.cart4

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.summary.StartLoadingAction
import app.cart3.CartViewModel
import app.ui.home.c0_2
import com.selvovo.android.core.client.models.SearchProduct
import com.selvovo.android.core.client.models.SegmentifyProducts
import app.compose.c_2
import productcard.ReceiveUtils
import q8.z_2

class ProductItemContent(
    private val products: List<SearchProduct>,
    private val segmentifyProducts: SegmentifyProducts,
    private val tracker: z_2,
    private val navController: c0_2,
    private val cartHandler: CartViewModel,
    private val context: Context
) : @Composable c_2.(Int) -> Unit {

    @Composable
    override fun invoke(itemScope: c_2, index: Int) {
        // The index must lie within products, or this lookup throws.
        val item = products[index]

        Column(modifier = Modifier.width(173.dp)) {
            // A new StartLoadingAction is created on every invocation.
            ReceiveUtils(tracker, item, false, "HOME", segmentifyProducts.title,
                StartLoadingAction(cartHandler, context)
            )
        }
    }
}
