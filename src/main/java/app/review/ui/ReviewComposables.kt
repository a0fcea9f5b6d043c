/*
 * Compose building blocks for a product's review screen, covering an empty state, a per-star
 * rating breakdown, an average-rating header, review cards, a product summary row and the review
 * list header. ratingsSummary counts the review list by star value and draws one ratingBar per
 * value, while reviewListHeader collects the review list and sort option from StoreViewModel as
 * state and renders the sort/filter row above a LazyColumn of reviewItem cards. productSummary
 * reads text attributes through ModelConfigParser and needs AppConfigStore.appConfig to be set
 * whenever a discounted price is shown. Every function is stateless apart from the flows collected
 * and the one remembered discount flag.
 */
package app.review.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.config.AppConfigStore
import app.filter.ModelConfigParser
import app.review.sort.ReviewSortOption
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.appDivider
import app.ui.components.button
import app.ui.helpers.AccentColors
import app.ui.helpers.AppFonts
import app.ui.helpers.AppTypography
import app.ui.helpers.BodyTextSize
import app.ui.helpers.Corners
import app.ui.helpers.Dimens
import app.ui.helpers.DisplayTextSize
import app.ui.helpers.IconColors
import app.ui.helpers.LabelTextSize
import app.ui.helpers.SmallTextSize
import app.ui.helpers.SmallTypography
import app.ui.helpers.SurfaceColors
import app.ui.helpers.TextColors
import app.ui.helpers.TitleTextSize
import app.ui.modifiers.noRippleClickable
import app.ui.rating.ratingStars
import app.ui.stars.RatingStarSize
import app.ui.state.StoreViewModel
import app.ui.support.AppUtils
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selvovo.android.R
import com.selvovo.android.core.client.models.ProductDetail
import com.selvovo.android.core.client.models.ProductReviews
import com.selvovo.android.core.client.models.Review

/**
 * Centred placeholder of an image and a description line, with spacing above and between them.
 */
@Composable
fun emptyReviewsState() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(Dimens.spacingXl))
        Image(painterResource(R.drawable.empty_review_icon), "")
        Spacer(Modifier.height(Dimens.spacingXxxl))
        // The explicit 22.4.sp line height keeps wrapped lines of the description evenly spaced
        // under the centred alignment.
        val text1 = stringResource(R.string.empty_review_description)
        Text(
            text1,
            modifier = Modifier.padding(horizontal = Dimens.spacingXxl),
            textAlign = TextAlign.Center,
            style = AppTypography.baseStyle.copy(fontSize = BodyTextSize.value)
                .copy(color = TextColors.primary, lineHeight = 22.4.sp)
        )
    }
}


/**
 * Builds five star rows from the reviews in data, then optionally a favourites line taken from
 * reviewsProducts, each block followed by a divider.
 */
@Composable
fun ratingsSummary(data: ProductReviews, reviewsProducts: ProductDetail) {
    val favoriteCount = reviewsProducts.product.analytics.favoriteCount
    val totalReviewCount = data.data.totalReviewCount
    // Favorites are only shown from 100 on and are capped for display
    val formattedCount = when {
        // For example 99 favourites gives null and hides the favourites row, 250 shows "250" and
        // 12000 shows "9999+".
        favoriteCount < 100 -> null
        favoriteCount in 100..9999 -> "$favoriteCount"
        else -> "9999+" // 10000 and above
    }
    // Counts use exact equality on the Double rating, so only whole-number ratings land in a
    // bucket. mapOf keeps insertion order, so the bars render from 5 down to 1.
    val ratings: Map<String, Int> = mapOf(
        "5" to (data.data.reviewList.count { review -> review.rating == 5.0 }),
        "4" to (data.data.reviewList.count { review -> review.rating == 4.0 }),
        "3" to (data.data.reviewList.count { review -> review.rating == 3.0 }),
        "2" to (data.data.reviewList.count { review -> review.rating == 2.0 }),
        "1" to (data.data.reviewList.count { review -> review.rating == 1.0 }),
    )
    // Fixed height of 176 dp holds all five bars, which are centred vertically inside it.
    val itemHeight = 176
    Column(
        modifier = Modifier.height(itemHeight.dp).background(Color(0xFFFFFEF5)),
        verticalArrangement = Arrangement.Center
    ) {
        // The fraction divides by totalReviewCount rather than by the list's size, and falls back
        // to 0 when the total is zero to avoid a NaN. For example, 3 five-star reviews out of 12
        // total give 0.25.
        ratings.forEach { (stars, progress) ->
            val fraction = if (totalReviewCount > 0) progress.toFloat() / totalReviewCount else 0f
            ratingBar(stars, fraction, progress)
        }
    }
    appDivider(AccentColors.divider)
    // The favourites row and its trailing divider are drawn only when the count reached 100.
    if (formattedCount != null) {
        Row(
            modifier = Modifier.padding(vertical = Dimens.spacingSm).fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(painterResource(R.drawable.fav_filled_icon), "", tint = IconColors.favorite)
            Spacer(modifier = Modifier.width(Dimens.spacingS))
            Text(
                stringResource(R.string.fav_number, formattedCount),
                style = AppTypography.baseStyle.copy(fontSize = LabelTextSize.value, fontFamily = AppFonts.primaryFamily)
                    .copy(color = TextColors.secondary)
            )
        }
        appDivider(AccentColors.divider)
    }
}

/**
 * One row of the breakdown: star icon and label, a bar filled to fraction (expected in 0..1), and
 * the raw count.
 */
@Composable
fun ratingBar(ratingLabel: String, fraction: Float, progress: Int) {
    Row(
        Modifier.padding(vertical = Dimens.spacingXs).padding(start = Dimens.spacingM, end = Dimens.spacingS),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painterResource(R.drawable.filled_star_icon), "", tint = Color(0xFFF8B900))
        Text(
            ratingLabel,
            style = AppTypography.baseStyle.copy(fontSize = LabelTextSize.value, fontFamily = AppFonts.primaryFamily)
                .copy(color = TextColors.primary)
        )
        Spacer(Modifier.width(Dimens.spacingXxl))
        // weight(1f) gives the bar all the width left over after the fixed-width pieces, so every
        // row's bar starts and ends at the same x position.
        LinearProgressIndicator(
            progress = { fraction },
            modifier = Modifier.weight(1f),
            color = AccentColors.progress,
            trackColor = AccentColors.border,
            strokeCap = StrokeCap.Round
        )
        Spacer(Modifier.width(Dimens.spacingXxl))
        // A fixed width for the count keeps the bar length identical whether the number has one
        // digit or several.
        Text(
            "$progress",
            modifier = Modifier.width(Dimens.spacingXxxl),
            textAlign = TextAlign.Start,
            style = SmallTypography.baseStyle.copy(fontSize = SmallTextSize.value, fontFamily = AppFonts.primaryFamily)
                .copy(color = TextColors.primary)
        )
    }
}

/**
 * Header band of fixed 94 dp height that shows the average rating as a number and as stars, with
 * the total evaluation count beneath the stars.
 */
@Composable
fun productRatingHeader(data: ProductReviews, reviewsProducts: ProductDetail) {
    Spacer(Modifier.height(Dimens.spacingM))
    appDivider(AccentColors.divider)
    Column(
        modifier = Modifier.height(94.dp).background(SurfaceColors.header),
        verticalArrangement = Arrangement.Center
    ) {
        Row(
            modifier = Modifier.padding(horizontal = Dimens.spacingL),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shows the average with a decimal comma, for example 4.5 is displayed as "4,5".
            Text(
                reviewsProducts.reviewAverage.toString().replace(".", ","),
                style = AppFonts.displayStyle.copy(fontFamily = AppFonts.displayFamily)
                    .copy(fontSize = DisplayTextSize.value, fontFamily = AppFonts.primaryFamily)
                    .copy(color = TextColors.primary)
            )
            Spacer(Modifier.weight(1f))
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                ratingStars(reviewsProducts.reviewAverage, size = RatingStarSize.Large)
                Spacer(Modifier.height(Dimens.spacingXs))
                // The total comes from the reviews payload, whereas the average comes from the
                // product detail, so the two values are read from different sources.
                Text(
                    stringResource(R.string.number_of_evaluations, data.data.totalReviewCount.toString()),
                    style = SmallTypography.baseStyle.copy(fontSize = SmallTextSize.value, fontFamily = AppFonts.primaryFamily)
                        .copy(color = TextColors.primary)
                )
            }
        }
    }
    appDivider(AccentColors.divider)
}

/**
 * Bordered, rounded card with top spacing that wraps reviewAvatarItem for a single review.
 */
@Composable
fun reviewItem(review: Review) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingM).padding(top = Dimens.spacingSm),
        shape = RoundedCornerShape(Corners.radius),
        colors = CardDefaults.cardColors(containerColor = SurfaceColors.card),
        border = BorderStroke(1.dp, AccentColors.border)
    ) {
        reviewAvatarItem(review)
    }
}

/**
 * Row with the product image, the brand and name, and the price column. isLoading only hides the
 * prices and does not change the layout.
 */
@Composable
fun productSummary(productDetail: ProductDetail, isLoading: Boolean, navController: NavHostController) {
    val images = productDetail.product.imageUrls
    val imageUrl = AppUtils.pickMainImageUrl(images)

    // When an attribute is missing, the safe call yields null and toString() turns it into the
    // literal text "null", which is then displayed or placed in the route.
    val displayName: String = ModelConfigParser.findAttribute(productDetail, "displayName")?.value.toString()
    val brandName: String = ModelConfigParser.findAttribute(productDetail, "brand")?.value.toString()
    val brandId: String = ModelConfigParser.findAttribute(productDetail, "brandId")?.value.toString()
    val productPrices = productDetail.product.prices

    // Keyed on productPrices, so the comparison reruns only when a different prices value arrives.
    // A product is treated as discounted whenever the two prices differ.
    val isDiscounted = remember(productPrices) { productPrices.normalPrice != productPrices.discountedPrice }
    val normalPriceLabel = productPrices.normalPriceLabel
    val discountedPriceLabel = productPrices.discountedPriceLabel

    Row(
        modifier = Modifier.height(85.dp).padding(horizontal = Dimens.spacingM),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Coil loads the picked main image URL with a crossfade; it is cropped into an 80 dp
        // rounded tile drawn with a card background and a border.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(imageUrl).crossfade(true).build(),
            contentDescription = "",
            modifier = Modifier.size(80.dp)
                .clip(RoundedCornerShape(Corners.radius))
                .background(SurfaceColors.card, RoundedCornerShape(Corners.radius))
                .border(1.dp, AccentColors.border, RoundedCornerShape(Corners.radius))
                .wrapContentSize(),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier.fillMaxHeight().weight(1f)
                .padding(horizontal = Dimens.spacingS, vertical = Dimens.spacingXxs)
        ) {
            Text(
                text = brandName,
                modifier = Modifier.noRippleClickable {
                    // Brand id and name are inserted into the route string as they are.
                    navController.navigate("brand/$brandId?name=$brandName")
                },
                style = AppTypography.bodyStyle().copy(color = TextColors.secondary, textDecoration = null)
            )
            Spacer(Modifier.weight(1f))
            // The name may wrap to three lines before it is ellipsized, and the spacer above
            // pushes it to the bottom of the column.
            Text(
                text = displayName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = AppTypography.baseStyle.copy(fontSize = SmallTextSize.value).copy(color = TextColors.title)
            )
        }
        // Price column stays in the layout but is only visible once loading has finished
        Column(
            modifier = Modifier.fillMaxHeight().padding(bottom = Dimens.spacingXxs).alpha(if (isLoading) 0f else 1f),
            horizontalAlignment = Alignment.End
        ) {
            Spacer(Modifier.weight(1f))
            // Only discounted products show the normal price label and the discount row; the
            // discounted price label below is shown in both cases.
            if (isDiscounted) {
                Text(
                    text = normalPriceLabel,
                    style = AppTypography.bodyStyle().copy(color = TextColors.secondary)
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Precondition: the app config must already be loaded before a discounted
                    // product composes, otherwise composition throws IllegalStateException.
                    val appConfig = AppConfigStore.appConfig
                        ?: throw IllegalStateException("getAppConfig() called without a app config")
                    if (appConfig.gratisCardContentShow) {
                        Image(
                            painterResource(R.drawable.gratis_card_tiny_icon),
                            "",
                            Modifier.height(10.dp).width(16.dp)
                        )
                    }
                    // A null discountedText renders as empty text, so the row may show only the
                    // optional icon.
                    Text(
                        text = productPrices.discountedText ?: "",
                        style = SmallTypography.baseStyle.copy(fontSize = SmallTextSize.value, fontFamily = AppFonts.primaryFamily)
                            .copy(color = TextColors.discount)
                    )
                }
            }
            Text(
                text = discountedPriceLabel,
                style = AppTypography.priceStyle().copy(color = TextColors.title)
            )
        }
    }
}

/**
 * Title, comment count, sort/filter buttons and a lazy list of reviews. The list comes from the
 * view model's flow, not from the productDetail argument.
 */
@Composable
fun reviewListHeader(productDetail: ProductReviews, navController: NavHostController, reviewViewModel: StoreViewModel) {
    // Both flows start from the given initial values (an empty list and Newest) until they emit,
    // so the list is empty on the first frame.
    val reviewList = reviewViewModel.reviewList.collectAsState(emptyList())
    val selectedSort = reviewViewModel.sortOption.collectAsState(ReviewSortOption.Newest)
    Column(modifier = Modifier.animateContentSize()) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = Dimens.spacingMl, bottom = Dimens.spacingXs),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                stringResource(R.string.all_comments),
                style = AppTypography.baseStyle.copy(fontSize = TitleTextSize.value).copy(color = TextColors.primary)
            )
            // Counts only reviews with a non-empty comment, taken from the passed payload. This
            // count can differ from the number of cards in the lazy list below.
            val reviewsWithText = productDetail.data.reviewList.filter { it.comment.length > 0 }
            Text(
                stringResource(R.string.number_of_comments, reviewsWithText.size),
                style = SmallTypography.baseStyle.copy(fontSize = SmallTextSize.value, fontFamily = AppFonts.primaryFamily)
                    .copy(color = TextColors.primary)
            )
        }
        Spacer(Modifier.height(Dimens.spacingMl))

        ButtonSortRow(navController)

        // Each emitted review list recomposes the items, and each review becomes one reviewItem
        // card.
        LazyColumn(
            contentPadding = PaddingValues(horizontal = Dimens.spacingM),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingSm)
        ) {
            items(reviewList.value) { review ->
                reviewItem(review)
            }
        }
    }
}

/**
 * Two equally weighted secondary buttons tagged "sortButton" and "filterButton"; each click
 * handler calls navController.navigateUp().
 */
@Composable
private fun ButtonSortRow(navController: NavHostController) {
    Row(
        modifier = Modifier.padding(horizontal = Dimens.spacingM),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingM),
        verticalAlignment = Alignment.Top
    ) {
        Column(Modifier.weight(1f)) {
            button(
                style = ButtonStyle.Secondary, size = ButtonSize.Small, labelId = R.string.sort, icon = R.drawable.sort_icon, testTag = "sortButton"
            ) {
                navController.navigateUp()
            }
        }

        Column(Modifier.weight(1f)) {
            // labelId 0 is passed together with an explicit label string, while the sort button
            // passes only a resource id.
            button(
                style = ButtonStyle.Secondary,
                size = ButtonSize.Small,
                labelId = 0,
                label = stringResource(R.string.filter),
                icon = R.drawable.filter_icon,
                testTag = "filterButton"
            ) {
                navController.navigateUp()
            }
        }
    }
}
