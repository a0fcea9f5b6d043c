package app.product.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.ui.helpers2.UiHelpers
import com.selvovo.android.core.client.models.SearchProduct
import com.selvovo.android.core.client.models.SegmentifyProducts

/**
 * Item content for the product list on a product detail screen. Each item shows a product card
 * whose route points back to the detail screen of [productId].
 */
internal fun productDetailContent(
    products: List<SearchProduct>,
    productId: String,
    host: NavController,
    showDetails: Boolean,
    productState: State<SegmentifyProducts?>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val product = products[index]
    Column(modifier = androidx.compose.foundation.layout.c_2.j(Modifier, 173)) {
        // Null while productState holds no value; the card then gets a null title.
        val productTitle = productState.value?.title
        // Built from productId, not from the item's product, so every card in this list routes to
        // the same detail screen.
        val args = "PRODUCT_DETAIL/$productId/false"
        UiHelpers.renderProductCard(host, product, showDetails, args, productTitle)
    }
}
