/*
 * Lays out a product's review summary inside a flow row: a bordered star rating with its numeric
 * average, a review count, and a clickable title. Tapping the title hands the highlight state,
 * navigator, search query, count, view model, product and tag to onReviewsClick.
 */
package app.product3

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.shop.widgets.ShopUiUtils
import app.theme.styles.ColorPalette
import app.theme.styles.FontWeights
import app.theme.styles.PrimaryTextStyle
import app.theme.styles.SecondaryTextStyle
import app.ui.home.clickableNoRipple
import com.selvovo.android.R
import com.selvovo.android.core.client.models.ProductDetail
import variant.vm.VariantViewModel

@Composable
fun FlowRowScope.ReviewSummary(
    product: ProductDetail,
    reviewCount: Long,
    titleRes: Int,
    isReviewsHighlighted: Boolean,
    navigator: NavController,
    searchQuery: String,
    viewModel: VariantViewModel,
    tag: String
) {
    // The same reviewAverage drives both the star fill and the text beside it, which is shown
    // through its default toString.
    ShopUiUtils.ratingStars(
        rating = product.reviewAverage,
        text = product.reviewAverage.toString(),
        showBorders = true
    )
    Text(
        text = stringResource(R.string.number_of_reviews, reviewCount),
        style = SecondaryTextStyle.bodyStyle()
            .copy(fontWeight = FontWeights.emphasis)
            .copy(color = ColorPalette.subtitle)
    )
    // The title colour switches on isReviewsHighlighted, and the click is registered without a
    // ripple.
    Text(
        text = stringResource(titleRes),
        style = PrimaryTextStyle.bodyStyle()
            .copy(fontWeight = FontWeights.emphasis)
            .copy(color = if (isReviewsHighlighted) ColorPalette.highlight else ColorPalette.secondary),
        modifier = Modifier.clickableNoRipple(
            onClick = {
                onReviewsClick(
                    isReviewsHighlighted,
                    navigator,
                    searchQuery,
                    reviewCount,
                    viewModel,
                    product,
                    tag
                )
            }
        )
    )
}
