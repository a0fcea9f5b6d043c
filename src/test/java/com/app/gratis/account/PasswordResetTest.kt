/*
 * Follows the password reset path through the screens. It goes from login to the forgot-password
 * form and its result dialog, then to the link that reopens the app on the reset form. Members
 * supplies the accounts and reads back the link the backend stored, so the test can open it as an
 * incoming VIEW intent. Dialogs are found by their visible texts through Screens.dialog. Outcomes
 * are checked on screen and against the backend with Members.login.
 */
package com.app.gratis.account

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import com.app.gratis.Program
import com.app.gratis.ui.forgotPassword.ForgotPasswordFragment
import com.app.gratis.ui.login.LoginFragment
import com.app.gratis.ui.mainpage.MainPageFragment
import com.app.gratis.ui.resetPassword.ResetPasswordFragment
import com.app.gratis.ui.splash.SplashActivity
import com.selradex.rio.cloud.RioErrorResponse
import com.selvovo.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A member who forgot the password asks for a reset link from the login screen. The
 * link opens the reset screen, the member sets a new password and is signed in with it.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {

    @Before
    fun startAsAGuest() = Members.signOut()

    /** Other tests of this run start as guests too. */
    @After
    fun endAsAGuest() = Members.signOut()

    @Test
    fun aMemberAsksForAResetLinkFromLogin() {
        val email = Members.member()
        val dashboard = Program.start()
        dashboard.findViewById<View>(R.id.btn_basket)!!.performClick()
        // As a guest, the basket leads to login, and its forgot-password text opens the request
        // form.
        Screens.tap(Screens.waitFor<LoginFragment>(dashboard), R.id.forgot_password_text)
        val forgot = Screens.waitFor<ForgotPasswordFragment>(dashboard)

        Screens.type(forgot, R.id.email_input, email)
        Screens.tap(forgot, R.id.reset_button)

        // Matching the success title picks this dialog out from any other dialog shown. Its
        // message must name the address the link was sent to.
        val done = Screens.dialog { d -> d is AlertDialog && Screens.texts(d).contains("İşlem Başarılı") } as AlertDialog
        assertTrue(shadowOf(done).message.toString().contains(email))
        // The backend now holds a token for this address, which shows the request reached it.
        assertNotNull(Members.resetToken(email))
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the dialog returns the app to the login screen.
        assertTrue(Program.waitFor { Screens.current(dashboard) is LoginFragment })
    }

    @Test
    fun anUnknownAddressGetsNoLink() {
        val dashboard = Program.start()
        dashboard.findViewById<View>(R.id.btn_basket)!!.performClick()
        Screens.tap(Screens.waitFor<LoginFragment>(dashboard), R.id.forgot_password_text)
        val forgot = Screens.waitFor<ForgotPasswordFragment>(dashboard)
        val unknown = Members.newEmail()

        Screens.type(forgot, R.id.email_input, unknown)
        Screens.tap(forgot, R.id.reset_button)

        val error = Screens.dialog { d -> d is AlertDialog && Screens.texts(d).contains("Hata") } as AlertDialog
        // The error message is compared in full, and the backend must hold no link for the unknown
        // address.
        assertEquals("Girilen e-posta adresiyle oluşturulmuş bir hesap bulunamadı.", shadowOf(error).message.toString())
        assertNull(Members.resetToken(unknown))
    }

    @Test
    fun theLinkSetsANewPasswordAndSignsTheMemberIn() {
        val email = Members.member()
        // Requests the link directly. The answer is ignored, because the link is read back from
        // the backend.
        Members.call("EnduserAuthorizer", "default", "resetPassword",
            com.app.gratis.service.retterRequest.RetterForgotPasswordRequest(email), Any::class.java)
        // The link from the e-mail opens the app, which opens the reset screen with its token.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(Members.resetLink(email)))
        // Resolving the intent through the package manager checks that the manifest sends this
        // link to SplashActivity, the same entry point Program.start launches.
        val opens = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)?.activityInfo?.name
        assertEquals(SplashActivity::class.java.name, opens)
        // The link becomes the launch intent, so the splash receives it and the dashboard ends up
        // on the reset screen.
        val dashboard = Program.start(link)
        val reset = Screens.waitFor<ResetPasswordFragment>(dashboard)
        // The fragment receives the link's token under the resetToken argument.
        assertEquals(Members.resetToken(email), reset.requireArguments().getString("resetToken"))

        Screens.type(reset, R.id.email_input, email)
        Screens.type(reset, R.id.password_input, "Yeni.Parola1")
        Screens.type(reset, R.id.password_confirm_input, "Yeni.Parola1")
        Screens.tap(reset, R.id.button_submit)

        // A successful reset also signs the member in: the main page appears and the member's
        // profile is stored.
        assertTrue(Program.waitFor { Screens.current(dashboard) is MainPageFragment && Screens.storedProfileEmail(dashboard) == email })
        assertEquals(Members.rio.user?.uid, Screens.savedUserId(dashboard))
        // The backend now refuses the old password with 401 and gives a token for the new one.
        assertEquals(401, (Members.login(email, Members.PASSWORD).second as RioErrorResponse).code)
        assertNotNull(Members.login(email, "Yeni.Parola1").first)
    }
}
