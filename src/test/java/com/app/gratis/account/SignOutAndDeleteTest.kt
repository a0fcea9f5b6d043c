/*
 * Logs an existing member in through the basket button, then checks the two ways out of the
 * account. Signing out from the Other tab confirms a dialog. It must clear the stored profile and
 * the saved user id, leave the cloud user anonymous or absent, and relabel the profile row, while
 * the account can still log in. Deleting goes through the profile screen's delete card and a
 * second notice dialog. After that, logins fail with 401 and the same local state is cleared.
 * Every check waits through Program.waitFor, since the app updates after the dialogs close.
 */
package com.app.gratis.account

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.app.gratis.Program
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.ui.login.LoginFragment
import com.app.gratis.ui.mainpage.MainPageFragment
import com.app.gratis.ui.other.OtherFragment
import com.app.gratis.ui.profile.ProfileFragment
import com.selradex.rio.cloud.RioErrorResponse
import com.selvovo.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * From the Other tab: the member signs out (the session, the stored profile and the
 * member's preferences go); the member deletes the account from the profile hub.
 */
@RunWith(RobolectricTestRunner::class)
class SignOutAndDeleteTest {

    @Before
    fun startAsAGuest() = Members.signOut()

    /** Other tests of this run start as guests too. */
    @After
    fun endAsAGuest() = Members.signOut()

    /**
     * Login counts as done only when home shows and the profile for this e-mail is stored, so the
     * later steps see a signed-in app.
     */
    private fun logIn(dashboard: DashboardActivity, email: String) {
        dashboard.findViewById<View>(R.id.btn_basket)!!.performClick()
        val login = Screens.waitFor<LoginFragment>(dashboard)
        Screens.type(login, R.id.email_input, email)
        Screens.type(login, R.id.password_input, Members.PASSWORD)
        Screens.tap(login, R.id.login_button)
        check(Program.waitFor { Screens.current(dashboard) is MainPageFragment && Screens.storedProfileEmail(dashboard) == email })
    }

    private fun openOtherTab(dashboard: DashboardActivity): OtherFragment {
        // Taps the nav_graph_other item of the bottom navigation; the return type makes waitFor
        // expect an OtherFragment.
        dashboard.findViewById<View>(R.id.bottom_navigation)!!.findViewById<View>(R.id.nav_graph_other)!!.performClick()
        return Screens.waitFor(dashboard)
    }

    @Test
    fun aMemberSignsOutFromTheOtherTab() {
        val email = Members.member()
        val dashboard = Program.start()
        logIn(dashboard, email)
        val other = openOtherTab(dashboard)
        // For a member the profile row reads Profilim; after sign-out it must show the guest
        // label.
        assertEquals("Profilim", Screens.view<TextView>(other, R.id.profile_label).text.toString())

        Screens.tap(other, R.id.sign_out_text)
        // The confirmation is picked out by its question text, not by being the latest dialog.
        val ask = Screens.dialog { it is AlertDialog && Screens.texts(it).contains("Çıkış yapmak istediğinizden emin misiniz?") } as AlertDialog
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue(Program.waitFor { ShadowToast.getTextOfLatestToast() == "Çıkış Yaptınız" })
        // isAnonymous != false also holds when there is no user, so either signed-out state
        // passes.
        assertTrue(Program.waitFor { Screens.storedProfileEmail(dashboard) == null && Members.rio.user?.isAnonymous != false })
        assertEquals("", Screens.savedUserId(dashboard))
        assertEquals("Giriş Yap / Üye Ol", Screens.view<TextView>(other, R.id.profile_label).text.toString())
        // The account itself stays.
        assertNotNull(Members.login(email, Members.PASSWORD).first)
    }

    @Test
    fun aMemberDeletesTheAccountFromTheProfile() {
        val email = Members.member()
        val dashboard = Program.start()
        logIn(dashboard, email)
        // The profile card opens the profile screen for a signed-in member.
        Screens.tap(openOtherTab(dashboard), R.id.profile_card)
        val profile = Screens.waitFor<ProfileFragment>(dashboard)

        Screens.tap(profile, R.id.card_delete)
        // The profile screen's dialogs are appcompat AlertDialogs, unlike the platform one in the
        // sign-out test, so the cast differs.
        val ask = Screens.dialog { d -> Screens.texts(d).contains("Hesabı Sil") } as androidx.appcompat.app.AlertDialog
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The Other tab tells the member; its button signs out.
        val told = Screens.dialog { d -> Screens.texts(d).any { it.startsWith("Hesabınız silinmiştir") } } as androidx.appcompat.app.AlertDialog
        // The backend already refuses the account while the notice is still open.
        assertEquals(401, (Members.login(email, Members.PASSWORD).second as RioErrorResponse).code)
        // The notice's button is what signs the app out; local state is checked only after it.
        told.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(Program.waitFor { Screens.storedProfileEmail(dashboard) == null })
        assertEquals("", Screens.savedUserId(dashboard))
        // Any user still present must be anonymous.
        assertNull(Members.rio.user?.takeIf { !it.isAnonymous })
    }
}
