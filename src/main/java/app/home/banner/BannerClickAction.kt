/*
 * Handles a tap on a home-page promotional item. The kind value picks which model the item is cast
 * to. A select-promotion analytics event is recorded with that item's id, url, title, image and
 * list position under a matching creative slot, and then the app navigates to the item's url.
 * Tracking comes before navigation in every branch, and a brand banner with no url text gets
 * neither. Story links that match a configured external host skip the shared url helper and take
 * their own routes.
 */
package app.home.banner

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import app.analytics2.CartManager
import app.defaults.ExternalLinks
import app.ui.helpers2.UiHelpers
import com.selvovo.android.core.analytics.firebase.CreativeSlot
import com.selvovo.android.core.analytics.firebase.PromotionEvent
import com.selvovo.android.core.client.models.BrandBanner
import com.selvovo.android.core.client.models.BrandStory
import com.selvovo.android.core.client.models.HomePageCampaign
import com.selvovo.android.core.client.models.HomepageBanner
import java.net.URLEncoder

/**
 * Built as a no-argument function so an instance can be passed straight in as a click callback.
 * The item must match kind (0 hero banner, 1 brand banner, 2 story, anything else campaign), or
 * the cast in invoke throws ClassCastException.
 */
class BannerClickAction(
    val item: Any,
    val position: Int,
    val navController: NavController,
    val context: Context,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val banner = item as HomepageBanner
                CartManager.trackSelectPromotion(
                    PromotionEvent(
                        banner.id,
                        banner.url,
                        banner.title,
                        banner.imageUrl,
                        CreativeSlot.HERO_BANNER,
                        position
                    )
                )
                UiHelpers.navigateToUrl(
                    navController, context, banner.url,
                    CreativeSlot.HERO_BANNER.value
                )
            }
            1 -> {
                val item2 = item as BrandBanner
                // An empty url becomes null, so the whole branch is skipped, tracking included: a
                // brand banner whose url has no text records no event and goes nowhere.
                val url: String? = item2.url.takeIf { it.isNotEmpty() }
                if (url != null) {
                    CartManager.trackSelectPromotion(
                        PromotionEvent(
                            item2.id,
                            item2.url,
                            item2.upperTitle,
                            item2.imageUrl,
                            CreativeSlot.BRAND_BANNER,
                            position
                        )
                    )
                    // Navigation uses the checked local url, while the event above reports
                    // item2.url; here both hold the same text.
                    UiHelpers.navigateToUrl(
                        navController, context, url,
                        CreativeSlot.BRAND_BANNER.value
                    )
                }
            }
            2 -> {
                val story = item as BrandStory
                CartManager.trackSelectPromotion(
                    PromotionEvent(
                        story.id,
                        story.url,
                        story.title,
                        story.imageUrl,
                        CreativeSlot.STORY,
                        position
                    )
                )
                val url = story.url
                // Links to known external hosts bypass the regular deep-link handling
                if (ExternalLinks.externalHosts.any { url.contains(it) }) {
                    // Inside the external branch, a facebook.com link is handed to the system as a
                    // VIEW intent, so it opens in whichever app handles it rather than inside this
                    // app.
                    if (url.contains("facebook.com")) {
                        context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                    } else if (url == "https://www.shop.example/catalog") {
                        // Only this exact catalog address opens the in-app catalog route; because
                        // the comparison is exact, the same address with a trailing slash or a
                        // query string goes to the web view instead.
                        navController.navigate("GRATIS_CATALOG")
                    } else {
                        navController.navigate("WEB_VIEW/" + URLEncoder.encode(url, "UTF-8"))
                    }
                } else {
                    UiHelpers.navigateToUrl(navController, context, url, CreativeSlot.STORY.value)
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 is treated as a campaign.
                val campaign = item as HomePageCampaign
                CartManager.trackSelectPromotion(
                    PromotionEvent(
                        campaign.id,
                        campaign.url,
                        campaign.title,
                        campaign.imageUrl,
                        CreativeSlot.CAMPAIGNS,
                        position
                    )
                )
                UiHelpers.navigateToUrl(
                    navController, context, campaign.url,
                    CreativeSlot.CAMPAIGNS.value
                )
            }
        }
    }
}
