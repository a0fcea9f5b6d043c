/*
 * Renders one section of a brand landing page per lazy list item, choosing the section by
 * caseIndex and reading the page and navigator given at construction. Each case asks shouldRun and
 * calls skipGroup when it returns false. Banners, content blocks and brand info cards are filtered
 * before display. The hero banner list and the exclusive brands are passed on unfiltered.
 */
package app.cart.checkout

import com.selvovo.android.core.client.models.BrandLandingPage
import com.selvovo.android.core.client.models.BrandType
import composition.UiComposer
import content.ContentBlockComposables
import lazylist.LazyItemReceiver
import navigation.AppNavigator
import resources.StringLookup
import sections.SectionComposables
import uikit.BannerComposables
import widgets.WidgetComposables

/**
 * Lazy list item sections of the brand landing page; [caseIndex] selects the section.
 * Only entries flagged active are shown.
 */
class BrandLandingSectionLambda(
    @JvmField val brandPage: BrandLandingPage,
    @JvmField val navController: AppNavigator,
    @JvmField val caseIndex: Int,
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        receiver as LazyItemReceiver
        val composer = composerArg as UiComposer
        val changed = changedArg as Int
        when (caseIndex) {
            0 -> {
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    // Hero banners are shown without the active filter the other lists use, under
                    // the "brandLandingHeroBanner" tag.
                    BannerComposables.bannerList(
                        brandPage.heroBanner,
                        navController,
                        "brandLandingHeroBanner",
                        composer,
                        384
                    )
                } else {
                    composer.skipGroup()
                }
            }

            1 -> {
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    // An entry is kept only when isActive and active are both true. If every
                    // banner fails the test, an empty list is still passed to the carousel.
                    val activeBanners = brandPage.banners.filter { banner ->
                        banner.isActive && banner.active
                    }
                    WidgetComposables.bannerCarousel(activeBanners, navController, composer, 0)
                } else {
                    composer.skipGroup()
                }
            }

            2 -> {
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    // Content blocks use the same rule: both flags must be true.
                    val contentBlocks = brandPage.contentBlocks.filter { block ->
                        block.isActive && block.active
                    }
                    ContentBlockComposables.contentBlocks(contentBlocks, navController, composer, 0)
                } else {
                    composer.skipGroup()
                }
            }

            3 -> {
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    val bottomBanners = brandPage.bottomBanners.filter { banner ->
                        banner.isActive && banner.active
                    }
                    // Uses the same banner list composable as the hero section, but with the
                    // filtered bottom banners and a distinct tag.
                    BannerComposables.bannerList(
                        bottomBanners,
                        navController,
                        "brandLandingBottomBanner",
                        composer,
                        384
                    )
                } else {
                    composer.skipGroup()
                }
            }

            4 -> {
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    // The header resource depends on the page type through BrandType.from, and
                    // that string is formatted with the page title as its only argument.
                    val headerResId = BrandType.from(brandPage.type).headerResId
                    val header = StringLookup.formatted(headerResId, arrayOf<Any?>(brandPage.title), composer)
                    // Info cards are filtered by the same two flags before being passed with the
                    // header.
                    val cards = brandPage.brandInfoCards.filter { card ->
                        card.isActive && card.active
                    }
                    SectionComposables.brandInfoCards(header, cards, navController, composer, 0)
                } else {
                    composer.skipGroup()
                }
            }

            else -> {
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    // Index 5 and every other index outside 0 to 4 land here, passing
                    // exclusiveBrands and the navigator with no filtering.
                    android.support.v4.media.session.b_2.d(
                        brandPage.exclusiveBrands,
                        navController,
                        composer,
                        0
                    )
                } else {
                    composer.skipGroup()
                }
            }
        }
    }
}
