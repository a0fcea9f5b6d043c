/*
 * Drives the login screen end to end. A member is made through Members, the app is started, and
 * the basket button takes the guest to LoginFragment, where Screens types and taps. Success is
 * judged by the stored profile e-mail and the saved user id, and failure by the toast and the
 * preferences left empty. Signing out before and after each test keeps the shared client session
 * from deciding which screen appears.
 */
package com.app.gratis.account

import android.view.View
import com.app.gratis.Program
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.core.ViewModelFactory
import com.app.gratis.ui.login.LoginFragment
import com.app.gratis.ui.mainpage.MainPageFragment
import com.selvovo.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A guest taps the basket, logs in, and the app goes on home as the member. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun startAsAGuest() = Members.signOut()

    /** Other tests of this run start as guests too. */
    @After
    fun endAsAGuest() = Members.signOut()

    @Test
    fun aGuestLogsInFromTheBasketAndGoesHomeAsTheMember() {
        val email = Members.member()
        val dashboard = Program.start()
        dashboard.findViewById<View>(R.id.btn_basket)!!.performClick()
        val login = Screens.waitFor<LoginFragment>(dashboard)

        Screens.type(login, R.id.email_input, email)
        Screens.type(login, R.id.password_input, Members.PASSWORD)
        Screens.tap(login, R.id.login_button)

        // Waits until both hold: reaching the main page and storing the member's profile need not
        // happen at the same time.
        assertTrue(Program.waitFor { Screens.current(dashboard) is MainPageFragment && Screens.storedProfileEmail(dashboard) == email })
        // The app's saved user id must equal the uid of the shared Rio session, which shows the
        // screen's login also signed that client in.
        assertEquals(Members.rio.user?.uid, Screens.savedUserId(dashboard))
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheGuestStaysOnLogin() {
        val email = Members.member()
        val dashboard = Program.start()
        dashboard.findViewById<View>(R.id.btn_basket)!!.performClick()
        val login = Screens.waitFor<LoginFragment>(dashboard)

        Screens.type(login, R.id.email_input, email)
        Screens.type(login, R.id.password_input, "Yanlis.1234")
        Screens.tap(login, R.id.login_button)

        assertTrue(Program.waitFor { ShadowToast.getTextOfLatestToast() == "E-posta adresiniz ve/veya şifreniz hatalı." })
        // The refused login leaves the guest on LoginFragment with no saved user id.
        assertTrue(Screens.current(dashboard) is LoginFragment)
        assertEquals("", Screens.savedUserId(dashboard))
        // Neither the refused password nor the logged-in flag is kept.
        val prefs = ViewModelFactory.preferences(dashboard)
        assertNull(prefs.getString(PreferenceKeys.passwordKey, null))
        assertFalse(prefs.getBoolean(PreferenceKeys.loggedInKey, false))
    }
}
