/*
 * Checks the home page against the fake Backend: one test edits the first card's title in
 * Backend.store.homePage and reads every text of the started dashboard. The old title is kept in
 * savedCardTitle and put back after each test, since the store is shared and later tests expect
 * the original. The other two tests write straight into the dashboard's database or preferences,
 * then navigate to mainPageFragment so the home page reads the new values.
 */
package com.app.gratis.ui.mainpage

import android.widget.RatingBar
import backend.Backend
import com.app.gratis.Program
import com.app.gratis.db.entities.LastVisitedEntity
import com.selvovo.android.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The home page from the backend, recently viewed products and the rate dialog. */
@RunWith(RobolectricTestRunner::class)
class MainPageTest {
    private var savedCardTitle: String? = null

    @After
    fun restore() {
        // Only the test that changed the title sets savedCardTitle, so after the others nothing is
        // restored.
        savedCardTitle?.let { cards().get(0).asJsonObject.addProperty("title", it) }
    }

    private fun cards() = Backend.store.homePage.getAsJsonArray("cards")

    @Test
    fun homePageShowsWhatTheBackendServes() {
        // The value is unused; only the getter's effect matters, and it runs before the home page
        // data is read.
        Program.backendUrl
        savedCardTitle = cards().get(0).asJsonObject.get("title").asString
        cards().get(0).asJsonObject.addProperty("title", "Kış Fırsatları")

        val texts = Program.texts(Program.start().window.decorView)

        assertTrue(texts.contains("Kış Fırsatları"))
        // The best-seller tabs are the backend's categories, each filled by a search.
        assertTrue(texts.containsAll(listOf("Çok Satanlar", "Saç Bakımı", "Papatya Günlük Şampuan 400 ml")))
    }

    @Test
    fun aVisitedProductShowsUnderRecentlyViewed() {
        val dashboard = Program.start()
        // As product detail does on a visit; the user then comes back to the home page.
        runBlocking {
            dashboard.viewModel.appDatabase.lastVisitedDao()
                .insert(LastVisitedEntity("sku-7", "7", null, false, "Lavinya Ruj 03"))
        }
        Program.navController(dashboard).navigate(R.id.mainPageFragment)
        assertTrue(Program.waitFor { "Lavinya Ruj 03" in Program.texts(dashboard.window.decorView) })
    }

    @Test
    fun aLowRatingAfterAskLaterIsSavedAndAsksForFeedback() {
        val dashboard = Program.start()
        // A bad rating eight days ago with "later" pressed: the home page asks again.
        dashboard.viewModel.pref.edit().putString("userRated", "bad").putBoolean("rateLater", true)
            .putLong("ratedDate", System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000).commit()
        Program.navController(dashboard).navigate(R.id.mainPageFragment)
        assertTrue(Program.waitFor { ShadowDialog.getLatestDialog()?.findViewById<RatingBar>(R.id.ratingBar) != null })

        val rate = ShadowDialog.getLatestDialog()
        rate.findViewById<RatingBar>(R.id.ratingBar)!!.rating = 2f
        rate.findViewById<android.view.View>(R.id.close_img)!!.performClick()
        // A condition that is never true makes this a 500 ms pause, time for the rating dialog to
        // close and the next dialog to show.
        Program.waitFor(500) { false }

        assertEquals(2, dashboard.viewModel.pref.getInt("userRating", 0))
        // The latest dialog must be a new one that is showing, the feedback request that follows a
        // low rating.
        assertTrue(ShadowDialog.getLatestDialog() != rate && ShadowDialog.getLatestDialog().isShowing)
    }
}
