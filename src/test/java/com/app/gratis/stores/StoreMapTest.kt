/*
 * Reaches one store by tapping through Ankara and Çankaya, then checks that its map button turns
 * the same tab screen to its map page and that the directions button starts a navigation intent.
 * The map is checked through the texts under its view: one with the coordinates for the marker and
 * one without them for the info window. Program.nextStarted takes the activity intent the click
 * started, so no other activity may start between the click and that call.
 */
package com.app.gratis.stores

import android.content.Intent
import com.app.gratis.Program
import com.app.gratis.search.Screens
import com.app.gratis.search.Screens.tap
import com.app.gratis.search.Screens.waitForTexts
import com.app.gratis.search.Screens.waitUntil
import com.app.gratis.ui.storeList.StoreListFragment
import com.app.gratis.ui.storeList.map.StoreListMapFragment
import com.app.gratis.ui.storeList.town.StoreListTownFragment
import com.app.gratis.ui.storeList.city.StoreListCityFragment
import com.selvovo.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A store's "Haritada Göster" picks it and turns to the map tab, which shows its marker
 * with the info window open; "Yol Tarifi Al" asks Google Maps for directions
 * to it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Screens.PHONE)
class StoreMapTest {

    @Test
    fun aPickedStoreShowsOnTheMapWithDirections() {
        val (dashboard, cities) = Stores.openStores()
        val cityPage = page<StoreListCityFragment>(cities)
        waitForTexts(cityPage.requireView(), "Ankara")
        tap(cityPage.binding!!.cityRecycler, "Ankara")
        val towns = Stores.nextTabScreen(dashboard, cities)
        val townPage = page<StoreListTownFragment>(towns)
        waitForTexts(townPage.requireView(), "Çankaya")
        tap(townPage.binding!!.cityRecycler, "Çankaya")
        val stores = Stores.nextTabScreen(dashboard, towns)
        val storePage = page<StoreListFragment>(stores)
        waitForTexts(storePage.requireView(), "Çankaya Mağazası")

        tap(storePage.binding!!.recyclerView, "Haritada Göster")
        // The map is position 1 of the same stores screen; no new tab screen is made, so stores is
        // still the right reference below.
        waitUntil("the map tab") { stores.binding!!.tabLayout.selectedTabPosition == 1 }
        val map = page<StoreListMapFragment>(stores)
        val mapView = map.requireView().findViewById<android.view.View>(R.id.map)!!
        // The picked store's marker, with its info window showing its city and street.
        waitForTexts(mapView, "Ankara\nAtatürk Bulvarı No:2\n(39.9208, 32.8541)", "Ankara\nAtatürk Bulvarı No:2")

        map.binding!!.directionsText.performClick()
        val intent = Program.nextStarted()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("com.google.android.apps.maps", intent.`package`)
        // The intent prints the coordinates with six decimals while the marker text uses four, so
        // 39.9208 has to appear as 39.920800 here.
        assertEquals("google.navigation:q=39.920800, 32.854100", intent.data.toString())
    }
}
