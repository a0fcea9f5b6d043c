/*
 * Renders one optional home page section chosen by kind, each guarded by its flag in
 * HomepageContentStatuses. The kinds are 0 gratis beauty, 1 homepage banners, 2 brand stories, 3
 * categories, 4 brand banners, and any other kind gratis brands. When the composer executes, the
 * flag decides between a replace group that draws the section and an empty one with a different
 * key. Banner and story kinds first copy only the items that pass both isActive() and active into
 * a fresh list, so their widgets never receive inactive entries.
 */
package app.homepage.content

import beauty.BeautyUi
import com.selvovo.android.core.client.models.BrandBanner
import com.selvovo.android.core.client.models.BrandStory
import com.selvovo.android.core.client.models.HomePage
import com.selvovo.android.core.client.models.HomepageBanner
import com.selvovo.android.core.client.models.HomepageContentStatuses
import app.util2.ComposeHelpers
import navigation.Navigator
import receive.ReceiveUtils
import app.cloud.Composer
import app.shop.widgets.ShopUiUtils
import support.AppUtils
import app.ui.helpers2.UiHelpers

class HomeSectionContent(
    val statuses: HomepageContentStatuses,
    val page: HomePage,
    val callbacks: Navigator,
    val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        when (kind) {
            0 -> {
                // shouldExecute receives changed and 1, plus a flag that is false only when bits
                // 0x11 equal 16: changed 16 gives false, while 0 gives true. The body runs when
                // shouldExecute returns true; otherwise the rest of the group is skipped.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (statuses.gratisBeauty) {
                        composer.startReplaceGroup(1366325522)
                        BeautyUi.BeautyDetail(page.gratisBeauty, callbacks, composer, 0)
                    } else {
                        composer.startReplaceGroup(-593539492)
                    }
                    // Kinds 0, 3 and the last share one end(false) after the if, while kinds 1, 2
                    // and 4 end inside each branch; both shapes close exactly the group just
                    // opened.
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (statuses.homepageBanners) {
                        composer.startReplaceGroup(740670907)
                        val banners = arrayListOf<HomepageBanner>()
                        // A banner is kept only when isActive() and the active property both hold.
                        // An empty page list, or one with no active banners, passes an empty list
                        // to the carousel, still inside the group.
                        page.homepageBanners.forEach { if (it.isActive() && it.active) banners.add(it) }
                        AppUtils.ProductCarousel(banners, callbacks, composer, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1486103867)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (statuses.brandStories) {
                        composer.startReplaceGroup(173758780)
                        val stories = arrayListOf<BrandStory>()
                        page.brandStories.forEach { if (it.isActive() && it.active) stories.add(it) }
                        ShopUiUtils.orderItemList(stories, callbacks, composer, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1091699036)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (statuses.categories) {
                        composer.startReplaceGroup(-960066100)
                        // Categories are passed on as they come, with no active filter.
                        ReceiveUtils.CategoriesSection(page.categories, callbacks, composer, 0)
                    } else {
                        composer.startReplaceGroup(302760414)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (statuses.brandBanners) {
                        composer.startReplaceGroup(-1526977319)
                        val banners = arrayListOf<BrandBanner>()
                        page.brandBanners.forEach { if (it.isActive() && it.active) banners.add(it) }
                        // Brand banners go through the same two-check filter before reaching
                        // ShippingCompaniesList.
                        ComposeHelpers.ShippingCompaniesList(banners, callbacks, composer, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-91512481)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (statuses.gratisBrands) {
                        composer.startReplaceGroup(1634165165)
                        UiHelpers.BrandsSection(page.gratisBrands, callbacks, composer, 0)
                    } else {
                        composer.startReplaceGroup(-880445151)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
