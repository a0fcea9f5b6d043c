/*
 * Returns a click handler that, when run, navigates to the CREATE_REVIEW route with the product id
 * and the encoded product name as path segments.
 */
package app.product3

import android.net.Uri
import androidx.navigation.NavController
import com.selvovo.android.core.client.models.ProductDetail

fun NavigateToCreateReview(
    navigator: NavController,
    productDetail: ProductDetail,
    productName: String
): () -> Unit {
    return {
        var id = productDetail.product.id
        val encode = Uri.encode(productName, "UTF-8")
        navigator.navigate("CREATE_REVIEW/" + id + "/" + encode)
    }
}
