/*
 * Renders one page of an endlessly repeating banner pager. It takes the banner at the wrapped
 * index and passes its image URL and action URL to ShopComposables.renderProductImage, along with
 * the shared navigator and spacing.
 */
package app.home

import app.navigation.Navigator
import app.gratis.compose.ShopComposables
import com.selvovo.android.core.client.models.BannerItem
import app.cloud.s_2
import p1.t_2

class BannerPagerPage(val banners: List<BannerItem>, val modifier: Navigator, val pageSpacing: Float, val bannerTag: String?) : (Any?, Any?, Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val pagerScope = p1 as t_2
        val intValue = p2 as Int
        val composer = p3 as s_2
        p4 as Int
        val size = banners.size
        // Pages repeat endlessly, so map the page number back onto the banner list
        val index = intValue.mod(size)
        val imageUrl = banners[index].displayImageUrl
        val url = banners[index].actionUrl
        // The tag falls back to "brandLandingBanner" when none is given. The wrapped index, as a
        // string, becomes the tag context.
        val bannerTag2 = bannerTag ?: "brandLandingBanner"
        val testTagContext2 = index.toString()
        ShopComposables.renderProductImage(imageUrl, url, modifier, pageSpacing, bannerTag2, testTagContext2, composer, 0)
        return Unit
    }
}
