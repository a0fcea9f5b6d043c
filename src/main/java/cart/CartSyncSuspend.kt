/*
 * Requests the cart summary through CartRepository.fetchCartSummary. The context, scope, product,
 * product code, navigator, isUpdate flag and wishlist flag are bundled into a ModelConfigParser,
 * and errors go to ResultErrorHandler(context, 6). execute suspends, so it must be called from a
 * coroutine.
 */
package cart

import android.content.Context
import com.selvovo.android.core.client.models.ProductDetail
import variant.vm.ResultErrorHandler
import kotlinx.coroutines.CoroutineScope
import q8.z_2
import app.retry.CartRepository

class CartSyncSuspend(
    private val productCode: String,
    private val isUpdate: Boolean,
    private val scope: CoroutineScope,
    private val context: Context,
    private val cartNavigator: z_2,
    private val productDetail: ProductDetail,
    private val fromWishlist: Boolean
) {

    suspend fun execute() {
        CartRepository.fetchCartSummary(
            ModelConfigParser(
                context,
                scope,
                productDetail,
                productCode,
                cartNavigator,
                isUpdate,
                fromWishlist),
            ResultErrorHandler(context, 6)
        )
    }
}
