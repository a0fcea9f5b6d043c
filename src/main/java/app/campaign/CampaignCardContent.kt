/*
 * Draws the body of a campaign card: a cropped, rounded banner image, then the expiry caption, the
 * name, a two-line description and a row of action buttons. The primary button is picked from the
 * campaign's participation method, its opt-in flag and its product URL. Each enabled button's
 * handler is an action object kept with remember, so it is rebuilt only when its inputs change. A
 * campaign details button is added in every case.
 */
package app.campaign

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.campaignlist.CampaignScreenAction
import app.home2.HomeViewModel
import app.navigation.NavigationAction
import app.theme.BodySize
import app.theme.CaptionSize
import app.theme.ColorPalette
import app.theme.CornerRadii
import app.theme.Dimens
import app.theme.FontFamilyType
import app.theme.SecondaryTextStyle
import app.theme.TitleSize
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.button
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selvovo.android.R
import com.selvovo.android.core.client.models.Campaign

/**
 * The caller supplies everything the card needs: navigator, viewModel and context feed the join
 * action, and productsNavigator feeds the products and details actions.
 */
internal class CampaignCardContent(
    val campaign: Campaign,
    val horizontalPadding: Float,
    val navigator: bs.c0_2,
    val viewModel: HomeViewModel,
    val context: Context,
    val productsNavigator: q8.z_2
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(contentScope: ColumnScope) {
        // Coil loads campaign.imageUrl asynchronously and crossfades it in. horizontalPadding is
        // used as the image height in dp, so 180f gives a 180 dp banner, cropped to fill the width
        // and clipped to regular corners.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(campaign.imageUrl)
                .crossfade(true)
                .build(),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.spacingLarge)
                .height(horizontalPadding.dp)
                .clip(RoundedCornerShape(CornerRadii.regular)),
            contentScale = ContentScale.Crop
        )

        // Text and buttons share one large horizontal inset, matching the image's side padding.
        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.spacingLarge)
        ) {
            Spacer(modifier = Modifier.height(Dimens.spacingMedium))
            // The expiry text places endDate into the expiration_date string after replacing every
            // hyphen with a dot, so a value such as a-b-c is shown as a.b.c.
            Text(
                stringResource(
                    R.string.expiration_date,
                    campaign.endDate.replace(
                        "-",
                        "."
                    )
                ),
                style = SecondaryTextStyle.baseStyle()
                    .copy(fontSize = CaptionSize.value)
                    .copy(color = ColorPalette.secondaryText)
            )

            Spacer(modifier = Modifier.height(Dimens.spacingMedium))
            // The title adds a fixed 22.4 sp line height on top of the title font size.
            Text(
                campaign.name,
                style = SecondaryTextStyle.baseStyle()
                    .copy(fontSize = TitleSize.value)
                    .copy(color = ColorPalette.primaryText, lineHeight = 22.4.sp)
            )
            Spacer(modifier = Modifier.height(Dimens.spacingMedium))
            // Longer descriptions are cut after two lines and end with an ellipsis.
            Text(
                campaign.description,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = SecondaryTextStyle.baseStyle()
                    .copy(fontSize = BodySize.value, fontFamily = FontFamilyType.regular)
                    .copy(color = ColorPalette.bodyText)
            )
            Spacer(modifier = Modifier.height(Dimens.spacingExtraLarge))
            // Buttons sit in weighted columns with medium spacing, and each visible button gets
            // weight 1, so two buttons split the width evenly.
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium)
            ) {
                // The primary button depends on how the campaign is joined and whether it already was
                if (campaign.campaignParticipationMethod == "OptInRequired" && !campaign.isOptInPreviously) {
                    // Not yet opted in: the join button runs CampaignScreenAction with the literal
                    // 5 as its last argument. The remember keys rebuild that handler only when the
                    // navigator, view model, campaign or context changes.
                    Column(modifier = Modifier.weight(1f)) {
                        button(
                            text = R.string.join_lowercase,
                            onPress = remember(navigator, viewModel, campaign, context) {
                                CampaignScreenAction(
                                    navigator,
                                    viewModel,
                                    campaign,
                                    context,
                                    5
                                )
                            },
                            enabled = true,
                            style = ButtonStyle.Primary,
                            size = ButtonSize.Small,
                            testTag = "joinCampaignButton"
                        )
                    }

                } else if (campaign.campaignParticipationMethod == "OptInRequired" && campaign.isOptInPreviously) {
                    // Already opted in: a disabled joined button with an empty handler takes the
                    // join button's place.
                    Column(modifier = Modifier.weight(1f)) {
                        button(
                            text = R.string.joined_lowercase,
                            onPress = {},
                            enabled = false,
                            style = ButtonStyle.Primary,
                            size = ButtonSize.Small,
                            testTag = "joinedCampaignButton"
                        )
                    }

                } else if (!campaign.productUrl.isNullOrEmpty() && campaign.campaignParticipationMethod == "Default" && !(campaign.isOptInPreviously)) {
                    // Default method, non-empty product URL and no prior opt-in shows the products
                    // button. Some campaigns match no branch, such as Default with a null or empty
                    // productUrl, or any other method string. They get no primary button, and the
                    // details button fills the row alone. The method checks are exact,
                    // case-sensitive string comparisons.
                    Column(modifier = Modifier.weight(1f)) {
                        button(
                            text = R.string.display_lowercase,
                            onPress = remember(productsNavigator, context, campaign) {
                                CampaignProductsAction(
                                    productsNavigator,
                                    context,
                                    campaign
                                )
                            },
                            enabled = true,
                            style = ButtonStyle.Primary,
                            size = ButtonSize.Small,
                            testTag = "campaignShowProductsButton"
                        )
                    }
                }

                // The details button is always present. Its handler is a NavigationAction built
                // from the literal 15, the campaign and productsNavigator.
                Column(modifier = Modifier.weight(1f)) {
                    button(
                        text = R.string.campaign_details,
                        onPress = remember(campaign, productsNavigator) {
                            NavigationAction(
                                15,
                                campaign,
                                productsNavigator
                            )
                        },
                        style = ButtonStyle.Secondary,
                        size = ButtonSize.Small,
                        testTag = "campaignDetailsBtn"
                    )
                }
            }

            Spacer(modifier = Modifier.height(Dimens.spacingExtraLarge))
        }
    }
}
