/*
 * Starts the dashboard and drives it through toolbar buttons and bottom navigation, reading the
 * shown screen from the nav host's primary navigation fragment. The token test logs a member in,
 * then starts the program a second time, and expects the device token in the Backend store only
 * after that second start. Members.signOut runs after every test so that a login made here does
 * not carry into the next test's start.
 */
package com.app.gratis.ui.dashboard

import android.view.View
import backend.Backend
import com.app.gratis.Program
import com.app.gratis.account.Members
import com.app.gratis.account.Screens
import com.app.gratis.ui.login.LoginFragment
import com.app.gratis.ui.category.CategoryFragment
import com.app.gratis.ui.search.SearchFragment
import com.selvovo.android.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app shell: toolbar buttons, bottom tabs and the member's push token. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    @After
    fun endAsAGuest() = Members.signOut()

    /**
     * The nav host in fragment_container keeps the destination it shows as its primary navigation
     * fragment.
     */
    private fun current(dashboard: DashboardActivity) =
        dashboard.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun toolbarAndTabsOpenTheirScreens() {
        val dashboard = Program.start()
        dashboard.findViewById<View>(R.id.btn_search)!!.performClick()
        assertTrue(Program.waitFor { current(dashboard) is SearchFragment })

        // Setting selectedItemId acts as a tap on that tab.
        dashboard.binding.bottomNavigation.selectedItemId = R.id.categoryFragment
        assertTrue(Program.waitFor { current(dashboard) is CategoryFragment })
    }

    @Test
    fun aMembersPushTokenReachesTheBackendAtTheNextStart() {
        val email = Members.member()
        val first = Program.start()
        first.findViewById<View>(R.id.btn_basket)!!.performClick()
        val login = Screens.waitFor<LoginFragment>(first)
        Screens.type(login, R.id.email_input, email)
        Screens.type(login, R.id.password_input, Members.PASSWORD)
        Screens.tap(login, R.id.login_button)
        assertTrue(Program.waitFor { Screens.savedUserId(first).isNotEmpty() })
        val uid = Screens.savedUserId(first)
        // No token yet right after login; it has to arrive with the next start, which the last two
        // lines check.
        assertTrue(Backend.store.deviceTokens[uid].isNullOrEmpty())

        Program.start()
        assertTrue(Program.waitFor { Backend.store.deviceTokens[uid]?.isNotEmpty() == true })
    }
}
