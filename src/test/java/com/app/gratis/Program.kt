package com.app.gratis

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.ui.splash.CheckServerStatusActivity
import com.app.gratis.ui.splash.SplashActivity
import com.selvovo.android.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Runs the program as a user starts it: the backend stand-in on loopback, then the launcher activity,
 * following each activity it starts.
 */
object Program {
    val backendUrl: String by lazy {
        backend.Backend.start().also { System.setProperty("rio.url", it) }
    }

    /** Runs the main looper, its clock going with real time, until [done] holds; false after [timeoutMs]. */
    fun waitFor(timeoutMs: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Waits for the next activity that the app starts and returns its intent. */
    fun nextStarted(): Intent {
        var intent: Intent? = null
        check(waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }) {
            "no activity was started"
        }
        return intent!!
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent): T = controller(type, intent).get()

    /** Builds and sets up the activity, and returns its controller to move it through its lifecycle. */
    fun <T : Activity> controller(type: Class<T>, intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup()

    /** The dashboard's controller of the last [start]. */
    lateinit var dashboardController: ActivityController<DashboardActivity>

    /** Splash -> CheckServerStatus -> Dashboard; [onScreen] sees each screen once it is up. */
    fun start(launch: Intent = Intent(Intent.ACTION_MAIN), onScreen: (Activity) -> Unit = {}): DashboardActivity {
        backendUrl
        val splash = launch(SplashActivity::class.java, launch)
        onScreen(splash)
        val check = launch(CheckServerStatusActivity::class.java, nextStarted())
        onScreen(check)
        dashboardController = controller(DashboardActivity::class.java, nextStarted())
        val dashboard = dashboardController.get()
        waitFor(3000) { false }
        onScreen(dashboard)
        return dashboard
    }

    fun navController(dashboard: DashboardActivity): NavController =
        (dashboard.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController

    /** The texts of the visible views under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
