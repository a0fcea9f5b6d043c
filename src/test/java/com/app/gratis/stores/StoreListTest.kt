package com.app.gratis.stores

import backend.Backend
import com.app.gratis.search.Screens
import com.app.gratis.search.Screens.tap
import com.app.gratis.search.Screens.texts
import com.app.gratis.search.Screens.waitForTexts
import com.app.gratis.search.Screens.waitUntil
import com.app.gratis.ui.storeList.StoreListFragment
import com.app.gratis.ui.storeList.city.StoreListCityFragment
import com.app.gratis.ui.storeList.town.StoreListTownFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The toolbar's "Mağazalar" opens the stores: the cities that have stores (saved from
 * StoreManager.getStores), where typing a name lists the stores it matches; a city's towns; a
 * town's stores.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Screens.PHONE)
class StoreListTest {

    @Test
    fun storesByNameThenCityThenTown() {
        val (dashboard, cities) = Stores.openStores()
        assertEquals(listOf("Liste", "Harita"), (0 until 2).map { cities.binding!!.tabLayout.getTabAt(it)!!.text.toString() })
        val cityPage = page<StoreListCityFragment>(cities)

        // The cities of the backend's stores, in Turkish order.
        waitForTexts(cityPage.requireView(), "Ankara", "İstanbul", "İzmir")
        assertEquals(listOf("Ankara", "İstanbul", "İzmir"), texts(cityPage.binding!!.cityRecycler))

        // Three letters of a name list the stores it matches instead of the cities.
        cityPage.binding!!.searchView.setQuery("Çank", false)
        waitUntil("the matching store") { texts(cityPage.binding!!.storeRecycler).contains("Çankaya Mağazası") }
        assertEquals(listOf("Çankaya Mağazası"), texts(cityPage.binding!!.storeRecycler).filter { it.endsWith("Mağazası") })
        assertFalse(cityPage.binding!!.cityRecycler.isShown)
        cityPage.binding!!.searchView.setQuery("", false)
        waitUntil("the cities again") { cityPage.binding!!.cityRecycler.isShown }

        // A city lists its towns.
        tap(cityPage.binding!!.cityRecycler, "İstanbul")
        val towns = Stores.nextTabScreen(dashboard, cities)
        val townPage = page<StoreListTownFragment>(towns)
        waitForTexts(townPage.requireView(), "İstanbul Mağazalarımız", "Kadıköy")

        // A town lists its stores with their address and phone.
        tap(townPage.binding!!.cityRecycler, "Kadıköy")
        val stores = Stores.nextTabScreen(dashboard, towns)
        val storePage = page<StoreListFragment>(stores)
        waitForTexts(storePage.requireView(), "Kadıköy Mağazalarımız", "Kadıköy Mağazası")
        assertTrue(texts(storePage.binding!!.recyclerView).containsAll(
            listOf("Caferağa Mah. Moda Caddesi No:1 Kadıköy/İstanbul", "0850 000 00 01")))
    }

    @Test
    fun aSearchListsTheStoresOfTheCityItNamesFirst() {
        val original = Backend.handlers.getValue("StoreManager.getStores")
        Backend.register("StoreManager.getStores") { call ->
            val stores = call.store.stores.deepCopy()
            stores.add(stores[0].deepCopy().asJsonObject.apply {
                addProperty("storeId", "S004")
                addProperty("name", "Ankara Caddesi Mağazası")
            })
            mapOf("storeList" to stores)
        }
        try {
            val (dashboard, cities) = Stores.openStores()
            val cityPage = page<StoreListCityFragment>(cities)
            waitForTexts(cityPage.requireView(), "İstanbul")
            cityPage.binding!!.searchView.setQuery("Ankara", false)
            waitUntil("the matching stores") { texts(cityPage.binding!!.storeRecycler).contains("Ankara Caddesi Mağazası") }
            assertEquals(listOf("Çankaya Mağazası", "Ankara Caddesi Mağazası"),
                texts(cityPage.binding!!.storeRecycler).filter { it.endsWith("Mağazası") })

            cityPage.binding!!.searchView.setQuery("", false)
            tap(cityPage.binding!!.cityRecycler, "İstanbul")
            val townPage = page<StoreListTownFragment>(Stores.nextTabScreen(dashboard, cities))
            waitForTexts(townPage.requireView(), "Kadıköy")
            townPage.binding!!.searchView.setQuery("Ankara", false)
            waitUntil("the matching stores") { texts(townPage.binding!!.storeRecycler).contains("Ankara Caddesi Mağazası") }
            assertEquals(listOf("Çankaya Mağazası", "Ankara Caddesi Mağazası"),
                texts(townPage.binding!!.storeRecycler).filter { it.endsWith("Mağazası") })
        } finally {
            Backend.register("StoreManager.getStores", original)
        }
    }
}
