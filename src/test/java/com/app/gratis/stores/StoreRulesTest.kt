/*
 * Checks the store and push rules below the screens: the repository's refresh against the fake
 * Backend, the hours dialog, the location-permission gate, link routing through NavigationHelper
 * and the handoff of Insider pushes. Tests that swap a Backend handler keep the old one and put it
 * back in a finally block, since the handler table is shared by every later test. The repository
 * comes from ViewModelFactory as a view model would get it. refresh is launched on the main
 * dispatcher and polled with Program.waitFor rather than awaited directly.
 */
package com.app.gratis.stores

import android.app.NotificationManager
import android.content.Intent
import backend.Backend
import backend.CloudError
import com.app.gratis.Program
import com.app.gratis.core.ViewModelFactory
import com.app.gratis.search.Screens
import com.app.gratis.search.Screens.tap
import com.app.gratis.search.Screens.waitForTexts
import com.app.gratis.ui.storeList.StoreListFragment
import com.app.gratis.ui.storeList.StoreListRepository
import com.app.gratis.ui.storeList.StoreListTabFragment
import com.app.gratis.ui.storeList.StoreListTabViewModel
import com.app.gratis.ui.storeList.city.StoreListCityFragment
import com.app.gratis.ui.storeList.town.StoreListTownFragment
import com.app.gratis.utils.NavigationHelper
import com.app.gratis.utils.service.FirebaseMessageService
import com.google.firebase.messaging.FirebaseMessagingService
import com.pelteno.insider.Insider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The rules the store and push jobs rest on, and their error paths. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Screens.PHONE)
class StoreRulesTest {

    private fun repository(): StoreListRepository {
        // The value is thrown away, so this line matters only for what the property's getter does,
        // and that runs before the view model and its repository are made.
        Program.backendUrl
        return ViewModelFactory(RuntimeEnvironment.getApplication()).create(StoreListTabViewModel::class.java).repository
    }

    private fun refresh(repository: StoreListRepository): Boolean {
        var result: Boolean? = null
        // result stays null until refresh returns, so null means still running; being a Boolean?
        // lets a false answer end the wait too.
        GlobalScope.launch(Dispatchers.Main) { result = repository.refresh() }
        // check throws IllegalStateException with this message if waitFor gives up, so a refresh
        // that never ends fails the test instead of reaching the !!.
        check(Program.waitFor { result != null }) { "refresh did not end" }
        return result!!
    }

    @Test
    fun aFailedReloadKeepsTheSavedStoresAndAPickSurvivesAReload() {
        val repository = repository()
        // A successful load answers true; the failing load further down must answer false.
        assertTrue(refresh(repository))
        val saved = runBlocking { repository.getStores() }
        assertEquals(setOf("S001", "S002", "S003"), saved.map { it.id }.toSet())
        // The backend's district is the town, its neighbourhood the district.
        val kadikoy = saved.single { it.id == "S001" }
        assertEquals("Kadıköy", kadikoy.xTown)
        assertEquals("Caferağa", kadikoy.xDistrict)

        // The pick is written straight into the DAO, skipping the screens; the refresh after it
        // must keep isSelected on S001 rather than replace the row with the backend's unpicked
        // copy.
        runBlocking { repository.storeListDao.insert(kadikoy.copy(isSelected = true, updateTime = 5L)) }
        assertTrue(refresh(repository))
        assertEquals("S001", repository.getSelectedStore()?.id)

        // getValue throws if nothing is registered under this name, so the test fails before it
        // could later restore a missing handler.
        val original = Backend.handlers.getValue("StoreManager.getStores")
        // This handler throws a CloudError with status 500, which refresh has to report as false
        // rather than let escape.
        Backend.register("StoreManager.getStores") { throw CloudError(500, "Mağazalar alınamadı.") }
        try {
            assertFalse(refresh(repository))
        } finally {
            Backend.register("StoreManager.getStores", original)
        }
        // All three stores are still there after the failed load, so a failure leaves the saved
        // rows in place.
        assertEquals(3, runBlocking { repository.getStores() }.size)
    }

    @Test
    fun aStoresHoursShowInADialog() {
        val (dashboard, cities) = Stores.openStores()
        val cityPage = page<StoreListCityFragment>(cities)
        waitForTexts(cityPage.requireView(), "İzmir")
        tap(cityPage.binding!!.cityRecycler, "İzmir")
        val towns = Stores.nextTabScreen(dashboard, cities)
        // also waits for Konak inside the town list before tapping it, so the wait and the tap use
        // the same recycler.
        tap(page<StoreListTownFragment>(towns).binding!!.cityRecycler.also { waitForTexts(it, "Konak") }, "Konak")
        val stores = Stores.nextTabScreen(dashboard, towns)
        val list = page<StoreListFragment>(stores)
        waitForTexts(list.requireView(), "Konak Mağazası")
        tap(list.binding!!.recyclerView, "Çalışma Saatleri")
        check(Program.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val texts = Program.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(texts.toString(), texts.contains("Çalışma Saatleri"))
        // The days come as one text with a blank line between them, so this substring pins the
        // 09:30 - 21:00 format and the Monday-before-Tuesday order together.
        assertTrue(texts.toString(), texts.any { it.contains("\nPazartesi 09:30 - 21:00\n\nSalı 09:30 - 21:00\n") })
    }

    @Test
    fun aStoreWithoutHoursShowsAnEmptyHoursDialog() {
        val original = Backend.handlers.getValue("StoreManager.getStores")
        // The replacement answers from a deep copy of the stored stores, so removing workingHours
        // leaves the shared Backend data unchanged for later tests.
        Backend.register("StoreManager.getStores") { call ->
            mapOf("storeList" to call.store.stores.deepCopy().onEach { it.asJsonObject.remove("workingHours") })
        }
        try {
            val (dashboard, cities) = Stores.openStores()
            tap(page<StoreListCityFragment>(cities).binding!!.cityRecycler.also { waitForTexts(it, "İzmir") }, "İzmir")
            val towns = Stores.nextTabScreen(dashboard, cities)
            tap(page<StoreListTownFragment>(towns).binding!!.cityRecycler.also { waitForTexts(it, "Konak") }, "Konak")
            val list = page<StoreListFragment>(Stores.nextTabScreen(dashboard, towns))
            waitForTexts(list.requireView(), "Konak Mağazası")
            tap(list.binding!!.recyclerView, "Çalışma Saatleri")
            check(Program.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
            // Only the title is checked: with no hours at all the dialog still has to open.
            assertTrue(Program.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Çalışma Saatleri"))
        } finally {
            Backend.register("StoreManager.getStores", original)
        }
    }

    @Test
    fun theStoresWaitForTheLocationPermission() {
        val dashboard = Program.start()
        dashboard.findViewById<android.view.View>(com.selvovo.android.R.id.btn_store)!!.performClick()
        // The shadow activity records the request the click made; the !! fails if the click opened
        // the stores without asking.
        val request = shadowOf(dashboard).lastRequestedPermission!!
        assertTrue(request.requestedPermissions.contains(android.Manifest.permission.ACCESS_FINE_LOCATION))

        // Refused: a message, and the dashboard stays where it was.
        dashboard.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { -1 })
        assertEquals("Bu özelliği kullanabilmeniz için konum iznine ihtiyacımız var", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertFalse(Screens.current(dashboard) is StoreListTabFragment)

        // Allowed: the stores open.
        Stores.grantLocation()
        // IntArray(size) is all zeros, PERMISSION_GRANTED, and the shadow grant above makes a
        // later permission check agree with these results.
        dashboard.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        Screens.screen<StoreListTabFragment>(dashboard)
    }

    @Test
    fun storeLinksOpenTheStoresAndOtherLinksKeepTheirScreens() {
        Stores.grantLocation()
        val dashboard = Program.start()
        val nav = Program.navController(dashboard)
        NavigationHelper.navigate(nav, "https://www.shop.example/magazalar", "test")
        Screens.screen<StoreListTabFragment>(dashboard)
        // The search link in between leaves the stores screen, so the last navigate has to open it
        // again rather than find it still showing.
        NavigationHelper.navigate(nav, "gratis://search?q=papatya", "test")
        val results = Screens.screen<com.app.gratis.ui.productList.ProductListFragment>(dashboard)
        Screens.waitForTexts(results.requireView(), "\"papatya\" araması için 3 sonuç bulundu.")
        NavigationHelper.navigate(nav, "gratis://stores", "test")
        Screens.screen<StoreListTabFragment>(dashboard)
    }

    @Test
    fun anInsiderPushGoesToInsiderWithoutANotification() {
        val app = RuntimeEnvironment.getApplication()
        // Counting from the size before lets messages that earlier tests left in the shared
        // Insider instance stay without breaking the check.
        val before = Insider.Instance.handledPushMessages().size
        val push = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
            .putExtra("source", "Insider").putExtra("title", "Kampanya")
        Robolectric.buildService(FirebaseMessageService::class.java, push).create().startCommand(0, 1)
        assertEquals(before + 1, Insider.Instance.handledPushMessages().size)
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }
}
