/*
 * Walks a product page on a phone-sized configuration. DetailScreens.openFromHome taps a best
 * seller by its name, and the tests then read the page's texts, its features tab, its quantity
 * spinner and the visits the dashboard's Room database holds. Other tests reach the page by
 * navigating to productDetailFragment with an "id" argument. Sharing is checked through the
 * chooser intent Robolectric records, and a missing product through the latest toast.
 */
package com.app.gratis.productDetail

import android.content.Intent
import android.os.Bundle
import com.app.gratis.Program
import com.app.gratis.search.Screens
import com.app.gratis.account.Screens as AccountScreens
import com.app.gratis.ui.mainpage.LastVisitedAdapter
import com.app.gratis.ui.mainpage.MainPageFragment
import com.app.gratis.ui.productDetail.ProductDetailFragment
import com.app.gratis.ui.productDetail.ProductTabFragment
import com.selvovo.android.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A product opened from the home page shows its detail from the backend, is recorded as
 * recently viewed and is in the home page's recently viewed list back there; its images open in
 * the zoom viewer and share offers its link; its variant picker opens the other variants; a product
 * the backend lacks shows the error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Screens.PHONE)
class ProductDetailTest {

    /**
     * This must be the product's exact name, since the taps and waits match whole texts.
     */
    private val name = "Papatya Günlük Şampuan 400 ml"

    @Test
    fun aProductOpenedFromHomeShowsItsDetailAndJoinsRecentlyViewed() {
        val dashboard = Program.start()
        val detail = DetailScreens.openFromHome(dashboard, name)

        // Name, sale and list price, review count and the tabs of a product with no video or campaign.
        Screens.waitForTexts(detail.requireView(), name, "69,90 TL", "89,90 TL", "(48 Yorum)")
        Screens.waitForTexts(detail.requireView(), "Ürün Özellikleri", "Yorumlar (0)", "İade Koşulları", "Ödeme Seçenekleri")
        // The features tab lists the product code, barcode and brand.
        val features = DetailScreens.page<ProductTabFragment>(detail)
        // waitForTexts matches whole texts, so the code, the barcode and the brand must each fill
        // a text view of their own.
        Screens.waitForTexts(features.requireView(), "101", "869000000101", "Papatya")
        // orderLimit 10: the quantity spinner offers 1 to 10.
        assertEquals((1..10).map { it.toString() }, detail.binding!!.quantitySpinner.getItems<String>())

        // The visit is polled for rather than read once, as it may be stored after the page shows.
        // runBlocking lets the predicate call the suspending DAO query.
        Screens.waitUntil("the visit in Room") {
            runBlocking { dashboard.viewModel.appDatabase.lastVisitedDao().all() }.any { it.skuId == "101" && it.displayName == name }
        }

        // Back returns to the home page, whose recently viewed adapter must then pick up the
        // stored visit.
        dashboard.onBackPressedDispatcher.onBackPressed()
        val home = Screens.screen<MainPageFragment>(dashboard)
        // The home page's recently viewed list holds the visit. (Its section stays hidden when the
        // home page was first shown with no visits: MainPageFragment hides last_visited_layout for
        // an empty list and never shows it again.)
        val recent = home.binding!!.lastVisitedRecycler.adapter as LastVisitedAdapter
        Screens.waitUntil("the visit under recently viewed") { recent.currentList.any { it.displayName == name } }
    }

    @Test
    fun aProductOpensFromACategoryListToo() {
        val dashboard = Program.start()
        val list = Screens.openCategory(dashboard, "Saç Bakımı", "Tüm Saç Bakımı Ürünleri")
        Screens.waitForTexts(list.requireView(), "Nehir Onarıcı Şampuan 500 ml")
        Screens.tap(list.requireView(), "Nehir Onarıcı Şampuan 500 ml")
        val detail = Screens.screen<ProductDetailFragment>(dashboard)
        Screens.waitForTexts(detail.requireView(), "Nehir Onarıcı Şampuan 500 ml", "Ürün Özellikleri")
    }

    @Test
    fun zoomShowsTheProductImagesAndShareOffersItsLink() {
        val dashboard = Program.start()
        val detail = DetailScreens.openFromHome(dashboard, name)

        Screens.tap(detail.requireView(), "Büyüt")
        // The viewer dialog is found by its counter text, which here reads one of one.
        val viewer = AccountScreens.dialog { "1 / 1" in AccountScreens.texts(it) }
        viewer.dismiss()

        Screens.tap(detail.requireView(), "Paylaş")
        // Share starts a chooser for a result; the intent actually sent is carried inside it as
        // EXTRA_INTENT.
        val chooser = shadowOf(dashboard).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // trimEnd makes the link the same whether or not backendUrl ends in a slash, so no double
        // slash appears before p.
        assertEquals(Program.backendUrl.trimEnd('/') + "/p/101", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** A product of a variant group offers its colours; a colour opens that product's page. */
    @Test
    fun aColourOfTheVariantPickerOpensItsProduct() {
        val dashboard = Program.start()
        Screens.screen<MainPageFragment>(dashboard)
        // Waiting for the home page first lets the navigation graph settle before navigating
        // straight to product 107.
        Program.navController(dashboard).navigate(R.id.productDetailFragment, Bundle().apply { putString("id", "107") })
        val detail = Screens.screen<ProductDetailFragment>(dashboard)
        Screens.waitForTexts(detail.binding!!.variantRecycler, "Kırmızı", "Nude", "Pembe")

        // Tapping a colour finds its text inside the variant row and clicks the nearest clickable
        // parent.
        Screens.tap(detail.binding!!.variantRecycler, "Nude")
        Screens.waitForTexts(detail.requireView(), "Lavinya Mat Ruj Nude")
    }

    @Test
    fun aProductTheCatalogueLacksShowsTheBackendErrorAndIsNotRecorded() {
        val dashboard = Program.start()
        Screens.screen<MainPageFragment>(dashboard)
        Program.navController(dashboard).navigate(R.id.productDetailFragment, Bundle().apply { putString("id", "999") })
        Screens.screen<ProductDetailFragment>(dashboard)

        Screens.waitUntil("the error toast") { ShadowToast.getTextOfLatestToast()?.contains("Ürün bulunamadı") == true }
        // The condition never holds, so this waits out its whole 500 ms. That gives any late write
        // of a visit time to land before the Room check below.
        Program.waitFor(500) { false }
        assertFalse(runBlocking { dashboard.viewModel.appDatabase.lastVisitedDao().all() }.any { it.skuId == "999" })
        // The error leaves the user on the product page rather than navigating away.
        assertTrue(Screens.current(dashboard) is ProductDetailFragment)
    }
}
