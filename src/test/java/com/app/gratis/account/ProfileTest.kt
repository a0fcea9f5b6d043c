/*
 * Covers the signed-in member's account pages, reached through the profile hub on the Other tab.
 * Each test makes a member and starts the app as a guest. It logs in on the login screen through
 * logIn, then navigates with openProfile. Results are checked against the backend with
 * Members.call and Members.login. These run in the same client session that the app's login set
 * up, so getProfile on rio.user's uid reads this member.
 */
package com.app.gratis.account

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.app.gratis.Program
import com.app.gratis.service.retterResponse.RetterProfileResponse
import com.app.gratis.ui.changePassword.ChangePasswordFragment
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.ui.login.LoginFragment
import com.app.gratis.ui.mainpage.MainPageFragment
import com.app.gratis.ui.memberInfo.MemberInfoFragment
import com.app.gratis.ui.other.OtherFragment
import com.app.gratis.ui.profile.ProfileFragment
import com.selradex.rio.cloud.RioErrorResponse
import com.selvovo.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The signed-in member's account pages, from the profile hub: change password and
 * member information.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @Before
    fun startAsAGuest() = Members.signOut()

    /** Other tests of this run start as guests too. */
    @After
    fun endAsAGuest() = Members.signOut()

    /** Logs [email] in on the login screen, as a guest does from the basket. */
    private fun logIn(dashboard: DashboardActivity, email: String) {
        dashboard.findViewById<View>(R.id.btn_basket)!!.performClick()
        val login = Screens.waitFor<LoginFragment>(dashboard)
        Screens.type(login, R.id.email_input, email)
        Screens.type(login, R.id.password_input, Members.PASSWORD)
        Screens.tap(login, R.id.login_button)
        // check throws IllegalStateException if the main page with this member's profile does not
        // appear within waitFor's default, so later steps never run on a guest session.
        check(Program.waitFor { Screens.current(dashboard) is MainPageFragment && Screens.storedProfileEmail(dashboard) == email })
    }

    /** The profile hub: the Other tab, then its profile row. */
    private fun openProfile(dashboard: DashboardActivity): ProfileFragment {
        // The tab is found by its menu item id inside the bottom navigation and clicked directly.
        dashboard.findViewById<View>(R.id.bottom_navigation)!!.findViewById<View>(R.id.nav_graph_other)!!.performClick()
        Screens.tap(Screens.waitFor<OtherFragment>(dashboard), R.id.profile_card)
        // The fragment type is inferred from the return type.
        return Screens.waitFor(dashboard)
    }

    @Test
    fun aMemberChangesThePasswordAndOnlyTheNewOneWorks() {
        val email = Members.member()
        val dashboard = Program.start()
        logIn(dashboard, email)
        Screens.tap(openProfile(dashboard), R.id.card_change_password)
        val change = Screens.waitFor<ChangePasswordFragment>(dashboard)

        Screens.type(change, R.id.change_password_fragment_old_password_edit_text, Members.PASSWORD)
        Screens.type(change, R.id.change_password_fragment_new_password_edit_text, "Yeni.Parola1")
        Screens.type(change, R.id.change_password_fragment_new_password_again_edit_text, "Yeni.Parola1")
        Screens.tap(change, R.id.change_password_fragment_confirm_button)

        // The success dialog is found by its text, and afterwards the app goes back to the profile
        // hub.
        val done = Screens.dialog { d -> Screens.texts(d).contains("Şifreniz başarıyla değiştirilmiştir") }
        assertTrue(done.isShowing)
        assertTrue(Program.waitFor { Screens.current(dashboard) is ProfileFragment })
        // The backend now refuses the old password with 401 and accepts only the new one.
        assertEquals(401, (Members.login(email, Members.PASSWORD).second as RioErrorResponse).code)
        assertNotNull(Members.login(email, "Yeni.Parola1").first)
    }

    /** A new password the service refuses (the old one again) shows the service's reason. */
    @Test
    fun aRefusedNewPasswordShowsWhy() {
        val dashboard = Program.start()
        logIn(dashboard, Members.member())
        Screens.tap(openProfile(dashboard), R.id.card_change_password)
        val change = Screens.waitFor<ChangePasswordFragment>(dashboard)
        Screens.type(change, R.id.change_password_fragment_old_password_edit_text, Members.PASSWORD)
        // The old password, the new one and the confirmation are all PASSWORD, so the new value
        // equals the current one.
        Screens.type(change, R.id.change_password_fragment_new_password_edit_text, Members.PASSWORD)
        Screens.type(change, R.id.change_password_fragment_new_password_again_edit_text, Members.PASSWORD)
        Screens.tap(change, R.id.change_password_fragment_confirm_button)

        assertTrue(Screens.dialog { d -> Screens.texts(d).contains("Yeni şifreniz eski şifrenizle aynı olamaz.") }.isShowing)
    }

    @Test
    fun aMemberSeesTheProfileAndChangesAConsent() {
        val email = Members.member()
        val dashboard = Program.start()
        logIn(dashboard, email)
        Screens.tap(openProfile(dashboard), R.id.card_member_info)
        val info = Screens.waitFor<MemberInfoFragment>(dashboard)
        // The form fills in asynchronously, so the test waits for the name before reading the
        // other fields.
        assertTrue(Program.waitFor { Screens.view<TextView>(info, R.id.name_input).text.toString() == "Ayşe" })
        assertEquals(email, Screens.view<TextView>(info, R.id.email_text).text.toString())
        val sms = Screens.view<CheckBox>(info, R.id.receive_sms_check_box)
        // signUpForm set receiveSms to false, so the box starts unchecked. With nothing changed,
        // submit stays disabled.
        assertEquals(false, sms.isChecked)
        assertEquals(false, Screens.view<View>(info, R.id.submit_button).isEnabled)

        // Checking the box changes the form from the loaded profile, which enables submit.
        Screens.tap(info, R.id.receive_sms_check_box)
        assertTrue(Screens.view<View>(info, R.id.submit_button).isEnabled)
        Screens.tap(info, R.id.submit_button)

        // The update arrives asynchronously, so this polls getProfile until receiveSms is true.
        // Each poll is a blocking Members.call whose own waitFor runs inside this outer one.
        assertTrue(Program.waitFor {
            Members.call("User", Members.rio.user!!.uid, "getProfile", null, RetterProfileResponse::class.java).first?.receiveSms == true
        })
        val profile = Members.call("User", Members.rio.user!!.uid, "getProfile", null, RetterProfileResponse::class.java).first
        // The consent update leaves the name and birth date exactly as signUpForm set them.
        assertEquals("Ayşe", profile?.name)
        assertEquals("1990-05-17", profile?.birthDay)
    }
}
