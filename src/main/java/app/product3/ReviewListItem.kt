/*
 * Adds lazy list rows for reviews, review cards and point history entries. Review rows and card
 * rows pass each item to a single composable. Point rows pick a label and a date from the action
 * type, format them through a string resource, and give PointHistoryRow a sign flag and a
 * first-row flag.
 */
package app.product3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.res.stringResource
import app.points.PointHistoryRow
import app.review.ui.ReviewCard
import com.selvovo.android.R
import com.selvovo.android.core.client.models.ActionType
import com.selvovo.android.core.client.models.Point
import com.selvovo.android.core.client.models.Review

fun LazyListScope.reviewListItems(reviews: List<Review>) {
    items(reviews) { review ->
        reviewItem(review)
    }
}

fun LazyListScope.pointListItems(points: List<Point>) {
    itemsIndexed(points) { index, point ->
        val description = point.description
        // Spending shows a used-on label, earnings and manual additions show an expiry label, and
        // every other type gets a transaction-date label.
        val labelRes = when (point.actionType) {
            ActionType.CampaignSpending -> R.string.point_used_date

            ActionType.CampaignEarning,
            ActionType.ManualAddition -> R.string.point_expiration_date

            else -> R.string.point_transaction_date
        }
        // Dates arrive as yyyy-MM-dd and are shown with dots
        val date = when (point.actionType) {
            // Spending and returned spending use the creation date, and all other types use the
            // expiry date. Each dash becomes a dot.
            ActionType.CampaignSpending,
            ActionType.ReturnSpending -> point.createDate

            else -> point.expireDate
        }.replace("-", ".")
        val stringResourceFormatted = stringResource(labelRes, date)
        // Any action type outside these three gives false, so spending, subtraction, expiry and
        // returned earnings show as deductions.
        val isPositive = listOf(
            ActionType.CampaignEarning,
            ActionType.ManualAddition,
            ActionType.ReturnSpending
        ).contains(point.actionType)
        // index == 0 is true only for the first row of the list.
        PointHistoryRow(description, stringResourceFormatted, { PointAmount(point) }, isPositive, index == 0)
    }
}

fun LazyListScope.reviewCardItems(reviews: List<Review>) {
    items(reviews) { review ->
        ReviewCard(review)
    }
}
