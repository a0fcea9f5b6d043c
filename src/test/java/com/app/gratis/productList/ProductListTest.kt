package com.app.gratis.productList

import android.os.SystemClock
import android.view.MotionEvent
import backend.Backend
import com.app.gratis.Program
import com.app.gratis.account.Members
import com.app.gratis.lists.Lists
import com.app.gratis.search.Screens
import com.app.gratis.search.Screens.screen
import com.app.gratis.search.Screens.tap
import com.app.gratis.search.Screens.waitForTexts
import com.app.gratis.search.Screens.waitUntil
import com.app.gratis.ui.filterInner.FilterInnerFragment
import com.app.gratis.ui.productList.ProductListFragment
import com.app.gratis.service.retterResponse.search.DataItem
import com.app.gratis.ui.productList.ProductListAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A category's product list shows its products with the count of filters applied, and
 * sorting it by lowest price lists them cheapest first. The impressions a member's list logs carry
 * the member's customer id. A list left for the background and returned to goes on loading its
 * pages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Screens.PHONE)
class ProductListTest {

    private fun shownIds(list: ProductListFragment): List<String?> =
        (list.binding!!.rvRecommended.adapter as ProductListAdapter).currentList.map(DataItem::id)

    @Test
    fun sortingACategoryListByLowestPriceListsTheCheapestFirst() {
        val dashboard = Program.start()
        val list = Screens.openCategory(dashboard, "Saç Bakımı", "Tüm Saç Bakımı Ürünleri")
        waitUntil("five hair care products") { shownIds(list).size == 5 }
        assertEquals(listOf("101", "102", "103", "104", "111"), shownIds(list))
        // The category the list was opened with counts as one filter.
        waitForTexts(list.requireView(), "Filtrele(1)")

        tap(list.requireView(), "Sırala")
        val sort = screen<FilterInnerFragment>(dashboard)
        waitForTexts(sort.requireView(), "Akıllı Sıralama", "En Düşük Fiyat", "En Yüksek Puan")
        tap(sort.requireView(), "En Düşük Fiyat")

        val sorted = screen<ProductListFragment>(dashboard)
        waitUntil("the sorted list") { sorted !== list && shownIds(sorted).size == 5 }
        assertEquals(listOf("111", "103", "101", "104", "102"), shownIds(sorted))
    }

    @Test
    fun aMembersListImpressionsCarryTheirCustomerId() {
        Members.signOut()
        val dashboard = Program.start()
        val uid = Lists.logIn(dashboard)
        val list = Screens.openCategory(dashboard, "Saç Bakımı", "Tüm Saç Bakımı Ürünleri")
        waitUntil("five hair care products") { shownIds(list).size == 5 }

        val impressions = FirebaseAnalytics.getInstance(dashboard).recordedEvents()
            .last { it.name == FirebaseAnalytics.Event.VIEW_ITEM_LIST }
        val crmId = Backend.store.instance("User", uid)!!.data.getAsJsonObject("profile")["crmId"].asString
        assertEquals(crmId, impressions.params.getString("user_id"))
        Members.signOut()
    }

    @Test
    fun aListReturnedToFromTheBackgroundLoadsItsNextPage() {
        // Hair care is served as 60 products: each page of 20 is its five again under new ids.
        val original = Backend.handlers.getValue("Search.search")
        Backend.register("Search.search") { call ->
            val query = call.obj("query")!!
            val from = query["from"]?.asInt ?: 0
            query.addProperty("from", 0)
            (original.handle(call) as JsonObject).apply {
                getAsJsonArray("data").forEach { it.asJsonObject.addProperty("id", "${it.asJsonObject["id"].asString}-$from") }
                addProperty("from", from)
                addProperty("itemCount", 60)
            }
        }
        try {
            val list = Screens.openCategory(Program.start(), "Saç Bakımı", "Tüm Saç Bakımı Ürünleri")
            waitUntil("the first page") { shownIds(list).size == 5 }

            // The app goes to the background and comes back, the list's view kept.
            Program.dashboardController.pause().stop()
            Program.dashboardController.restart().start().resume()
            // The user swipes up to the list's end.
            val rv = list.binding!!.rvRecommended
            val (x, y, t) = Triple(rv.width / 2f, rv.height - 10f, SystemClock.uptimeMillis())
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 10f, 0))
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 10f, 0))
            waitUntil("the second page") { shownIds(list).size == 10 }
        } finally {
            Backend.register("Search.search", original)
        }
    }
}
