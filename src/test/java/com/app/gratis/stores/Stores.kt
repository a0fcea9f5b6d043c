/*
 * Holds the steps the store tests share: granting location through the shadow application,
 * starting the dashboard and opening the stores, and waiting for the tab screen and page that a
 * tap replaces. grantLocation has to run before anything that asks for the permission, which is
 * why openStores calls it before the start and the click. nextTabScreen and page both poll, so a
 * caller can tap and then ask for the next screen without waiting itself.
 */
package com.app.gratis.stores

import android.Manifest
import android.view.View
import com.app.gratis.Program
import com.app.gratis.search.Screens
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.ui.storeList.StoreListTabFragment
import com.selvovo.android.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the store tests do on the dashboard: open the stores from the toolbar, as a user would. */
object Stores {

    fun grantLocation() {
        // Both fine and coarse are granted, so a check on either permission passes.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /** Starts the program with location allowed and taps the toolbar's "Mağazalar" button. */
    fun openStores(): Pair<DashboardActivity, StoreListTabFragment> {
        grantLocation()
        val dashboard = Program.start()
        dashboard.findViewById<View>(R.id.btn_store)!!.performClick()
        // The type of screen is taken from the return type, so this waits for a
        // StoreListTabFragment.
        return dashboard to Screens.screen(dashboard)
    }

    /** Waits until the dashboard shows a store-list tab screen other than [previous]. */
    fun nextTabScreen(dashboard: DashboardActivity, previous: StoreListTabFragment): StoreListTabFragment {
        Screens.waitUntil("a new store-list screen") {
            val now = Screens.current(dashboard)
            // !== compares identity, so a new instance of the same class counts as the next
            // screen; the view check keeps a screen whose view is not created yet from being
            // returned.
            now is StoreListTabFragment && now !== previous && now.view != null
        }
        return Screens.current(dashboard) as StoreListTabFragment
    }
}

/** Waits until the tab screen [tab] holds its page of type [T] with a view, and returns it. */
inline fun <reified T : androidx.fragment.app.Fragment> page(tab: StoreListTabFragment): T {
    Screens.waitUntil("page ${T::class.java.simpleName}") {
        tab.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.view != null
    }
    // The wait above makes first safe here; it returns the first child page of type T even if the
    // tab holds several.
    return tab.childFragmentManager.fragments.filterIsInstance<T>().first()
}
