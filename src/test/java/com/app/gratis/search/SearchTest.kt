/*
 * Follows one search on the phone-sized dashboard. The search button opens SearchFragment, and
 * setQuery without submitting fills the keyword and category suggestion lists. setQuery with
 * submit then opens ProductListFragment with the results. Each step waits, since suggestions and
 * results appear only after looper time has passed.
 */
package com.app.gratis.search

import android.os.Looper
import android.view.View
import com.app.gratis.Program
import com.app.gratis.search.Screens.screen
import com.app.gratis.search.Screens.texts
import com.app.gratis.search.Screens.waitForTexts
import com.app.gratis.search.Screens.waitUntil
import com.app.gratis.ui.productList.ProductListFragment
import com.app.gratis.ui.search.SearchFragment
import com.selvovo.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The dashboard's search button opens the search screen with the search config's popular
 * categories and brands; typing suggests the matching search terms and categories; submitting
 * shows the catalogue's products matching the text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Screens.PHONE)
class SearchTest {

    @Test
    fun searchingFromTheDashboardSuggestsThenShowsTheMatchingProducts() {
        val dashboard = Program.start()
        dashboard.findViewById<View>(R.id.btn_search)!!.performClick()
        val search = screen<SearchFragment>(dashboard)
        val root = search.requireView()

        // Nothing typed: the popular categories and brands of the search config.
        waitForTexts(root, "Şampuan", "Ruj", "Lavinya", "Yıldız")

        // Typing "ruj" suggests the search term and the category containing it.
        search.binding!!.searchView.setQuery("ruj", false)
        // Both lists must be shown, not just filled, because texts skips hidden views.
        waitUntil("suggestions for ruj") { search.binding!!.keywordList.isShown && search.binding!!.categoryResultsList.isShown }
        // The keyword is suggested as typed, in lower case, while the category keeps its own
        // capitalised name.
        assertEquals(listOf("ruj"), texts(search.binding!!.keywordList))
        assertEquals(listOf("Ruj"), texts(search.binding!!.categoryResultsList))

        // Submitting searches the catalogue for every word typed (a submit within a second of the
        // previous one is ignored, so a second passes first).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The second argument true submits the query rather than only setting it.
        search.binding!!.searchView.setQuery("papatya", true)
        val list = screen<ProductListFragment>(dashboard)
        waitForTexts(list.requireView(), "\"papatya\" araması için 3 sonuç bulundu.")
        // childCount counts only the rows laid out, which the PHONE height allows for three.
        waitUntil("three rows") { list.binding!!.rvRecommended.childCount == 3 }
        assertEquals(
            listOf("Papatya Günlük Şampuan 400 ml", "Papatya Saç Kremi 300 ml", "Papatya Bebek Şampuanı 250 ml"),
            texts(list.binding!!.rvRecommended).filter { it.startsWith("Papatya") }
        )
        // The submitted text reaches the list screen as its categoryTag argument.
        assertEquals("papatya", list.args.categoryTag)
    }
}
