/*
 * Builds Compose content for a review card: a header row with reviewer name and date, the star
 * rating, then the comment. The returned ColumnScope lambda only picks the layout, while
 * ReviewCardBody draws everything inside its own padded Column.
 */
package app.product3

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.ui2.Text
import app.ui.helpers2.AppFonts
import app.ui.helpers2.ColorPalette
import app.ui.helpers2.Dimens
import app.ui.helpers2.FontSizes
import app.ui.helpers2.bodyTextStyle
import app.ui.helpers2.labelTextStyle
import app.settings2.AppUtils
import app.shop.widgets.ShopUiUtils
import com.selvovo.android.core.client.models.Review

/**
 * Card content for a review. Kind 0 cuts the comment to two lines; any other kind
 * shows the whole comment and closes with a spacer.
 */
fun ReviewCardLambda(
    review: Review,
    kind: Int,
): @Composable ColumnScope.() -> Unit = {
    when (kind) {
        0 -> ReviewCardBody(review, compact = true)
        else -> ReviewCardBody(review, compact = false)
    }
}

@Composable
private fun ReviewCardBody(review: Review, compact: Boolean) {
    // The card padding also serves as the row gap and as the trailing spacer height in the full
    // layout.
    val padding = Dimens.cardPadding
    Column(modifier = Modifier.padding(padding)) {
        // Name and date share one label style at standard size and primary colour.
        Row(horizontalArrangement = Arrangement.spacedBy(padding)) {
            Text(
                review.reviewerName,
                style = labelTextStyle().copy(fontSize = FontSizes.standard.size)
                    .copy(color = ColorPalette.textPrimary)
            )
            Text(
                AppUtils.formatUtcDate(review.reviewDate, false),
                style = labelTextStyle().copy(fontSize = FontSizes.standard.size)
                    .copy(color = ColorPalette.textPrimary)
            )
        }
        Spacer(modifier = Modifier.height(Dimens.headerSpacing))
        // The rating is passed both as its value and as its toString text.
        ShopUiUtils.ratingStars(
            review.rating,
            review.rating.toString()
        )
        Spacer(modifier = Modifier.height(Dimens.ratingSpacing))
        // Built once, so both branches draw the comment with the same font, size, colour and fixed
        // line height.
        val commentStyle = bodyTextStyle()
            .copy(fontSize = FontSizes.standard.size, fontFamily = AppFonts.body)
            .copy(color = ColorPalette.textPrimary, lineHeight = 16.8.sp)
        // Compact mode ellipsizes after two lines and adds no trailing spacer, so the card ends
        // right after the text.
        if (compact) {
            Text(
                review.comment,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = commentStyle
            )
        } else {
            Text(review.comment, style = commentStyle)
            // A bottom gap equal to the card padding, present only in the full layout.
            Spacer(modifier = Modifier.height(padding))
        }
    }
}
