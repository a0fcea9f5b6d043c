/*
 * Robolectric tests start the app, open the "Tüm Saç Bakımı Ürünleri" list and use its filter
 * screens, then check which product ids the list that follows shows. Two helpers fix the order of
 * screens. openHairCareList waits for the list with its one counted filter. openPriceRange then
 * goes through the filter hub to the price range screen. shownIds reads the ids the list's adapter
 * holds. Each test waits for a ProductListFragment that is not the first list, and for
 * "Filtrele(2)", which counts the added brand or price filter next to the category.
 */
package com.app.gratis.filter

import android.widget.SeekBar
import com.app.gratis.Program
import com.app.gratis.search.Screens
import com.app.gratis.search.Screens.screen
import com.app.gratis.search.Screens.tap
import com.app.gratis.search.Screens.texts
import com.app.gratis.search.Screens.waitForTexts
import com.app.gratis.search.Screens.waitUntil
import com.app.gratis.service.retterResponse.search.DataItem
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.ui.filter.FilterFragment
import com.app.gratis.ui.filter.priceFragment.PriceFragment
import com.app.gratis.ui.filterInner.FilterInnerFragment
import com.app.gratis.ui.productList.ProductListAdapter
import com.app.gratis.ui.productList.ProductListFragment
import com.selvovo.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The filter screen of a category's list offers the brands and the price range of its
 * products; choosing a brand, or a lower top price, narrows the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Screens.PHONE)
class FilterTest {

    /** The hair care list, its category counted as one filter. */
    private fun openHairCareList(): Pair<DashboardActivity, ProductListFragment> {
        val dashboard = Program.start()
        val list = Screens.openCategory(dashboard, "Saç Bakımı", "Tüm Saç Bakımı Ürünleri")
        // The tests tap this label, so waiting for it means the list has loaded with its category
        // filter counted.
        waitForTexts(list.requireView(), "Filtrele(1)")
        return dashboard to list
    }

    /** The price range screen, from the list's filters. */
    private fun openPriceRange(dashboard: DashboardActivity, list: ProductListFragment): PriceFragment {
        tap(list.requireView(), "Filtrele(1)")
        val filter = screen<FilterFragment>(dashboard)
        waitForTexts(filter.requireView(), "Fiyat Aralığı")
        tap(filter.requireView(), "Fiyat Aralığı")
        return screen<PriceFragment>(dashboard)
    }

    /**
     * This reads the adapter's currentList rather than the laid-out rows, so products scrolled off
     * screen still count. The `!!` throws once the list's binding is gone.
     */
    private fun shownIds(list: ProductListFragment): List<String?> =
        (list.binding!!.rvRecommended.adapter as ProductListAdapter).currentList.map(DataItem::id)

    @Test
    fun choosingABrandNarrowsTheListToIt() {
        val (dashboard, list) = openHairCareList()
        tap(list.requireView(), "Filtrele(1)")
        val filter = screen<FilterFragment>(dashboard)
        // Four of the five hair care products are in stock.
        waitForTexts(filter.requireView(), "Kategori", "Saç Bakımı", "Marka", "Seç", "Fiyat Aralığı", "(4)")

        tap(filter.requireView(), "Marka")
        val brands = screen<FilterInnerFragment>(dashboard)
        waitForTexts(brands.requireView(), "Lavinya [1]", "Nehir [1]", "Papatya [3]")
        tap(brands.requireView(), "Papatya [3]")
        // The choice is read from the view model, so Uygula is not tapped before the brand is
        // recorded.
        waitUntil("Papatya to be chosen") { brands.viewModel.clickedItem.get()?.getSelectedFilterName() == "Papatya" }
        tap(brands.requireView(), "Uygula")

        val narrowed = screen<ProductListFragment>(dashboard)
        // Right after Uygula, screen may still return the old list, so identity with it is ruled
        // out before the ids are compared.
        waitUntil("Papatya's hair care products") { narrowed !== list && shownIds(narrowed) == listOf("101", "103", "111") }
        waitForTexts(narrowed.requireView(), "Filtrele(2)")
    }

    @Test
    fun aLowerTopPriceLeavesTheCheaperProducts() {
        val (dashboard, list) = openHairCareList()
        // The bar spans the hair care prices, 49 TL to 129.90 TL (its top rounded up to 130 TL); the
        // top thumb is dragged to 70 TL.
        val price = openPriceRange(dashboard, list)
        waitForTexts(price.requireView(), "49 TL - 130 TL")
        // Child 1 of the range bar is taken as the top thumb; the cast throws if it is not a
        // SeekBar.
        val topThumb = price.binding!!.rangeSeekBar.getChildAt(1) as SeekBar
        // SeekBar has no getter for its listener, so the shadow supplies the one the fragment
        // registered.
        val drag = shadowOf(topThumb).onSeekBarChangeListener
        drag.onStartTrackingTouch(topThumb)
        // Progress counts from the bar's bottom, so 70 TL is 70 − 49 = 21.
        topThumb.progress = 70 - 49
        // Start, change with fromUser true, then stop: the listener gets the calls a real drag
        // makes.
        drag.onProgressChanged(topThumb, topThumb.progress, true)
        drag.onStopTrackingTouch(topThumb)
        waitForTexts(price.requireView(), "49 TL - 70 TL")
        tap(price.requireView(), "Kaydet ve Devam Et")

        val cheaper = screen<ProductListFragment>(dashboard)
        // Only the ids at or under 70 TL must remain, in the list's own order.
        waitUntil("the products up to 70 TL") { cheaper !== list && shownIds(cheaper) == listOf("101", "103", "111") }
        waitForTexts(cheaper.requireView(), "Filtrele(2)")
    }

    @Test
    fun savingTheWholePriceRangeKeepsTheDearestProduct() {
        val (dashboard, list) = openHairCareList()
        // The thumbs are left untouched here, so the range saved is the one the bar showed, "49 TL
        // - 130 TL".
        tap(openPriceRange(dashboard, list).requireView(), "Kaydet ve Devam Et")

        // 102 is the dearest, at 129.90 TL.
        val same = screen<ProductListFragment>(dashboard)
        // A new list must open and still show all five ids.
        waitUntil("all hair care products") { same !== list && shownIds(same) == listOf("101", "102", "103", "104", "111") }
    }
}
