package com.app.gratis.trademark

import com.app.gratis.Program
import com.app.gratis.search.Screens
import com.app.gratis.search.Screens.screen
import com.app.gratis.search.Screens.tap
import com.app.gratis.search.Screens.texts
import com.app.gratis.search.Screens.waitForTexts
import com.app.gratis.search.Screens.waitUntil
import com.app.gratis.ui.productList.ProductListFragment
import com.app.gratis.ui.trademark.TrademarkFragment
import com.selvovo.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 9: the brand page lists the brands of Search.getBrands A to Z under the CMS's brand slider;
 * a brand opens its products.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Screens.PHONE)
class TrademarkTest {

    @Test
    fun aBrandOfTheBrandPageOpensItsProducts() {
        val dashboard = Program.start()
        // The brand page is opened by its link (gratis://brands), as a CMS banner or push does.
        Screens.navController(dashboard).navigate(R.id.trademarkFragment)
        val brands = screen<TrademarkFragment>(dashboard)
        waitForTexts(brands.requireView(), "Lavinya", "Nehir", "Papatya", "Yıldız", "Papatya'da %30 İndirim")
        // The letter column jumps to each brand's initial.
        assertTrue(texts(brands.binding!!.fastScroller).containsAll(listOf("L", "N", "P")))

        tap(brands.requireView(), "Nehir")
        val list = screen<ProductListFragment>(dashboard)
        waitUntil("three rows") { list.binding!!.rvRecommended.childCount == 3 }
        assertEquals(
            listOf("Nehir Onarıcı Şampuan 500 ml", "Nehir Hassas Yüz Temizleme Jeli 200 ml", "Nehir Güneş Koruyucu Yüz Kremi SPF 50"),
            texts(list.binding!!.rvRecommended).filter { it.startsWith("Nehir") }
        )
        assertEquals("Nehir", list.args.categoryTag)
    }
}
