/*
 * Covers two ways into a brand's product list: the brand page opened from a shop URL, and the
 * search screen's brand suggestions. Both end on ProductListFragment and wait for exactly three
 * rows in rvRecommended before reading texts, since a list still loading would give fewer names.
 * The brands and products come from the fake backend's data, so the expected lists follow that
 * data.
 */
package com.app.gratis.trademark

import android.content.Intent
import android.net.Uri
import android.view.View
import com.app.gratis.Program
import com.app.gratis.search.Screens
import com.app.gratis.search.Screens.screen
import com.app.gratis.search.Screens.tap
import com.app.gratis.search.Screens.texts
import com.app.gratis.search.Screens.waitForTexts
import com.app.gratis.search.Screens.waitUntil
import com.app.gratis.ui.productList.ProductListFragment
import com.app.gratis.ui.search.SearchFragment
import com.app.gratis.ui.trademark.TrademarkFragment
import com.selvovo.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The brand page lists the brands of Search.getBrands A to Z under the CMS's brand slider;
 * a brand opens its products. A link to the shop's brand page opens it; a brand the search suggests
 * (its link `-b-<id>`) opens its products.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Screens.PHONE)
class TrademarkTest {

    @Test
    fun aBrandOfTheBrandPageOpensItsProducts() {
        // The shop's brand page opened as a link (an app link, a push, a CMS banner).
        val dashboard = Program.start(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/marka")))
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
        // The product list gets the brand name as its category tag.
        assertEquals("Nehir", list.args.categoryTag)
    }

    /** The suggestions match the typed text with Turkish letter cases: "YILDIZ" finds Yıldız. */
    @Test
    fun aBrandTheSearchSuggestsOpensItsProducts() {
        val dashboard = Program.start()
        dashboard.findViewById<View>(R.id.btn_search)!!.performClick()
        val search = screen<SearchFragment>(dashboard)
        // Upper-case YILDIZ must match Yıldız: lowering it without the Turkish locale gives yildiz
        // with a dotted i, which would not match.
        search.binding!!.searchView.setQuery("YILDIZ", false)
        // Equality, not contains, so the suggestions hold this one brand and nothing else.
        waitUntil("the brand suggested") { texts(search.binding!!.brandResultsList) == listOf("Yıldız") }

        tap(search.binding!!.brandResultsList, "Yıldız")
        val list = screen<ProductListFragment>(dashboard)
        waitUntil("three rows") { list.binding!!.rvRecommended.childCount == 3 }
        assertEquals(
            listOf("Yıldız Nemlendirici Yüz Kremi 50 ml", "Yıldız Hacim Veren Maskara", "Yıldız Gece Mavisi Erkek Parfümü 100 ml"),
            texts(list.binding!!.rvRecommended).filter { it.startsWith("Yıldız") }
        )
    }
}
