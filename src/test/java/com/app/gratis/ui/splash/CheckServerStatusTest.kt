package com.app.gratis.ui.splash

import android.content.Intent
import android.net.Uri
import backend.Backend
import com.app.gratis.Program
import com.app.gratis.ui.dashboard.DashboardActivity
import com.selvovo.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The start, with the version check and the server status check against the backend, and a start
 * from a dynamic link.
 */
@RunWith(RobolectricTestRunner::class)
class CheckServerStatusTest {
    private val saved = HashMap<String, String>()

    private fun serverSays(field: String, value: String) {
        Program.backendUrl
        saved.putIfAbsent(field, Backend.store.appVersion.get(field).asString)
        Backend.store.appVersion.addProperty(field, value)
    }

    @After
    fun restore() = saved.forEach { (field, value) -> Backend.store.appVersion.addProperty(field, value) }

    /** Starts at the launcher and returns the status screen once it has heard from the backend. */
    private fun checkServer(): CheckServerStatusActivity {
        Program.backendUrl
        Program.launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN))
        val check = Program.launch(CheckServerStatusActivity::class.java, Program.nextStarted())
        Program.waitFor { check.getViewModel().serverStatus.get() != null }
        Program.waitFor(1000) { false }
        return check
    }

    private fun dialogText(): String {
        val dialog = ShadowDialog.getLatestDialog()
        return Program.texts(dialog.window!!.decorView).joinToString(" | ")
    }

    @Test
    fun launcherGoesThroughTheServerCheckToTheDashboard() {
        val dashboard = Program.start()
        assertTrue(dashboard is DashboardActivity)
        assertEquals(R.id.mainPageFragment, Program.navController(dashboard).currentDestination?.id)
        // The shipping values of the version answer are kept for the other screens.
        assertEquals("29,90", dashboard.viewModel.pref.getString("shippingPrice", null))
    }

    @Test
    fun aDynamicLinkOpensTheScreenItLeadsTo() {
        val link = Uri.parse("https://gratis.page.link/?link=" + Uri.encode("gratis://product/101"))
        val dashboard = Program.start(Intent(Intent.ACTION_VIEW, link))
        assertEquals(R.id.productDetailFragment, Program.navController(dashboard).currentDestination?.id)
    }

    @Test
    fun newerVersionOnTheServerForcesAnUpdate() {
        serverSays("minAndroidVersion", "3.3.0")
        checkServer()
        assertTrue(dialogText().contains("lütfen uygulamayı güncelleyin"))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun longerServerVersionIsComparedOnItsLeadingDigits() {
        // "3.2.71" is cut to 327, the installed version's length: no update.
        serverSays("minAndroidVersion", "3.2.71")
        checkServer()
        assertEquals(DashboardActivity::class.java.name, Program.nextStarted().component?.className)
    }

    @Test
    fun serverOutageBlocksEntryWithTheServersMessage() {
        serverSays("serviceStatus", "MAINTENANCE")
        serverSays("serviceWarningMessage", "Bakım çalışması var.")
        checkServer()
        assertTrue(dialogText().contains("Bakım çalışması var."))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
