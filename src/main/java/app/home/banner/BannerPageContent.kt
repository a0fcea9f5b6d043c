/*
 * Renders one page of a home-page horizontal pager, choosing a hero banner card or a brand banner
 * card by kind, and passes the page index both as the item position and as its string key.
 */
package app.home.banner

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.ui.support.AppUtils
import app.util2.ComposeHelpers
import com.selvovo.android.core.client.models.BrandBanner
import com.selvovo.android.core.client.models.HomepageBanner
import kotlin.jvm.functions.Function4

class BannerPageContent(
    val banners: ArrayList<*>,
    val navController: NavController,
    val spacing: Float,
    val kind: Int
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(pager: PagerScope, page: Int, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The hero pager scrolls endlessly, so the page is wrapped onto the list
                val actualPage = page.mod(banners.size)
                AppUtils.HomepageBannerItem(
                    banners[actualPage] as HomepageBanner, actualPage, navController, spacing,
                    actualPage.toString(), composer, 0
                )
            }
            else -> {
                // Brand banners index the list directly, so page must stay below banners.size.
                // Part of the incoming change flags is forwarded, combined with a fixed constant.
                ComposeHelpers.BrandBannerCard(
                    banners[page] as BrandBanner, page, navController, spacing,
                    page.toString(), composer, changed and 112 or 3072
                )
            }
        }
    }
}
