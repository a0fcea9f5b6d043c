/*
 * Renders the cart summary's product count as a Text styled with the body typography, the badge
 * font size and the badge text color.
 */
package app.ui.screens2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import theme.AppTypography
import theme.BadgeTextSizes
import theme.TextColors
import com.selvovo.android.core.client.models.CartSummary

class CartBadgeContent(
    private val summary: CartSummary,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // A count of 0 still renders as "0", since nothing here hides the badge.
        val text = summary.productCount.toString()
        Text(
            text,
            style = AppTypography.bodyStyle()
                .copy(fontSize = BadgeTextSizes.regular.fontSize)
                .copy(color = TextColors.badge)
        )
    }
}
