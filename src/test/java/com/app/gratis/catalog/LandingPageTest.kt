package com.app.gratis.catalog

import com.app.gratis.Program
import com.app.gratis.search.Screens
import com.app.gratis.search.Screens.screen
import com.app.gratis.search.Screens.waitForTexts
import com.app.gratis.service.retterResponse.brands.BrandItem
import com.app.gratis.ui.landingPageBanner.LandingPageFragment
import com.app.gratis.ui.mainpage.MainPageFragment
import com.app.gratis.ui.productList.ProductListFragment
import com.app.gratis.utils.NavigationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A home card whose link is a landing page opens the banner's page; a
 * tap on the banner opens what the banner links to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Screens.PHONE)
class LandingPageTest {

    @Test
    fun aLandingBannerShowsItsPageAndATapOpensItsLink() {
        val dashboard = Program.start()
        val home = screen<MainPageFragment>(dashboard)
        waitForTexts(home.requireView(), "Kış Bakım Rehberi")
        Screens.tap(home.requireView(), "Kış Bakım Rehberi")

        val landing = screen<LandingPageFragment>(dashboard)
        waitForTexts(landing.requireView(), "Kış Bakım Rehberi")
        val banner = landing.viewModel.banners.get() as BrandItem
        assertEquals("gratis://category/2", banner.link)
        assertTrue(banner.image!!.endsWith("/img/landing-kis.png"))

        landing.binding!!.imgBanner.performClick()
        val list = screen<ProductListFragment>(dashboard)
        assertEquals("2", list.args.categoryTag)
    }

    @Test
    fun aLandingLinkToAProductOpensTheLandingPageFirst() {
        val dashboard = Program.start()
        val link = "https://www.shop.example/serum-p-7"
        NavigationHelper.navigate(Program.navController(dashboard), "gratis://landing?title=Serum&image=&link=$link", "test")
        val landing = screen<LandingPageFragment>(dashboard)
        assertEquals(link, (landing.viewModel.banners.get() as BrandItem).link)
    }
}
