package com.app.gratis.account

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import backend.CloudError
import com.app.gratis.Program
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.ui.login.LoginFragment
import com.app.gratis.ui.mainpage.MainPageFragment
import com.app.gratis.ui.register.RegisterFragment
import com.selvovo.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From login a guest signs up, types the SMS code the backend sent to the phone, and is
 * then signed in as the new member, on the home page.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    @Before
    fun startAsAGuest() = Members.signOut()

    /** Other tests of this run start as guests too. */
    @After
    fun endAsAGuest() = Members.signOut()

    private fun editTextIn(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editTextIn(view.getChildAt(it)) }
        else -> null
    }

    /** From the start a guest opens the sign-up form, fills it in and submits it. */
    private fun signUp(email: String, phone: String): DashboardActivity {
        val dashboard = Program.start()
        dashboard.findViewById<View>(R.id.btn_basket)!!.performClick()
        Screens.tap(Screens.waitFor<LoginFragment>(dashboard), R.id.register_text)
        val register = Screens.waitFor<RegisterFragment>(dashboard)
        Screens.type(register, R.id.name_input, "Mehmet")
        Screens.type(register, R.id.surname_input, "Demir")
        Screens.type(register, R.id.email_input, email)
        Screens.type(register, R.id.phone_input, phone)
        Screens.type(register, R.id.birth_date_text, "01-02-1985")
        Screens.tap(register, R.id.male_radio)
        Screens.type(register, R.id.password_input, Members.PASSWORD)
        Screens.type(register, R.id.password_confirm_input, Members.PASSWORD)
        Screens.tap(register, R.id.clarification_check_box)
        Screens.tap(register, R.id.register_button)
        return dashboard
    }

    @Test
    fun aGuestSignsUpWithTheSmsCodeAndIsSignedIn() {
        val email = Members.newEmail()
        val phone = Members.newPhone()
        val dashboard = Program.start()
        dashboard.findViewById<View>(R.id.btn_basket)!!.performClick()
        val login = Screens.waitFor<LoginFragment>(dashboard)
        Screens.tap(login, R.id.register_text)
        val register = Screens.waitFor<RegisterFragment>(dashboard)

        Screens.type(register, R.id.name_input, "Ayşe")
        Screens.type(register, R.id.surname_input, "Yılmaz")
        Screens.type(register, R.id.email_input, email)
        Screens.type(register, R.id.phone_input, phone)
        assertEquals("0 (${phone.substring(0, 3)}) ${phone.substring(3, 6)} ${phone.substring(6, 8)} ${phone.substring(8)}",
            Screens.view<TextView>(register, R.id.phone_input).text.toString())
        Screens.view<View>(register, R.id.birth_date_text)
            .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        val picker = Screens.dialog { it is DatePickerDialog } as DatePickerDialog
        picker.updateDate(1990, 4, 17)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(Program.waitFor { Screens.view<TextView>(register, R.id.birth_date_text).text.toString() == "17-05-1990" })
        Screens.tap(register, R.id.female_radio)
        Screens.type(register, R.id.password_input, Members.PASSWORD)
        Screens.type(register, R.id.password_confirm_input, Members.PASSWORD)
        Screens.tap(register, R.id.clarification_check_box)
        Screens.tap(register, R.id.membership_check_box)
        Screens.tap(register, R.id.register_button)

        // The backend sent a code to the phone; the member types it into the dialog.
        val codeDialog = Screens.dialog { it is AlertDialog && it !is DatePickerDialog && editTextIn(it.window!!.decorView) != null } as AlertDialog
        val code = Members.smsCode(phone)
        assertNotNull(code)
        editTextIn(codeDialog.window!!.decorView)!!.setText(code)
        codeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Back on login, the member's cart arrives and login goes on home.
        assertTrue(Program.waitFor { Screens.storedProfileEmail(dashboard) == email && Screens.current(dashboard) is MainPageFragment })
        assertNotEquals("", Screens.savedUserId(dashboard))
        assertEquals(Members.rio.user?.uid, Screens.savedUserId(dashboard))
        assertNotNull(Members.login(email, Members.PASSWORD).first)
    }

    @Test
    fun aWrongCodeIsRefusedAndANewCodeCanBeAskedFor() {
        val email = Members.newEmail()
        val phone = Members.newPhone()
        val dashboard = signUp(email, phone)

        var codeDialog = Screens.dialog { it is AlertDialog && editTextIn(it.window!!.decorView) != null } as AlertDialog
        val first = Members.smsCode(phone)!!
        val wrong = if (first == "123456") "654321" else "123456"
        editTextIn(codeDialog.window!!.decorView)!!.setText(wrong)
        codeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val error = Screens.dialog { d -> Screens.texts(d).any { it.contains("Doğrulama kodu hatalı") } }
        assertEquals(401, (Members.login(email, Members.PASSWORD).second as com.selradex.rio.cloud.RioErrorResponse).code)
        error.dismiss()

        // The code dialog is back; the member asks for a new code and types it.
        codeDialog = Screens.dialog { it is AlertDialog && it !== codeDialog && editTextIn(it.window!!.decorView) != null } as AlertDialog
        codeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val resent = Screens.dialog { it is AlertDialog && it !== codeDialog && editTextIn(it.window!!.decorView) != null } as AlertDialog
        assertTrue(Program.waitFor { Members.smsCode(phone) != first })
        editTextIn(resent.window!!.decorView)!!.setText(Members.smsCode(phone))
        resent.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue(Program.waitFor { Screens.storedProfileEmail(dashboard) == email })
        assertNotNull(Members.login(email, Members.PASSWORD).first)
    }

    /** When the new member's profile cannot be loaded, the loading dialog closes and the error shows. */
    @Test
    fun aFailedProfileLoadAfterSignUpShowsTheError() {
        val original = Backend.handlers.getValue("User.getProfile")
        Backend.register("User.getProfile") { throw CloudError(500, "Profil alınamadı.") }
        try {
            val phone = Members.newPhone()
            val dashboard = signUp(Members.newEmail(), phone)
            val codeDialog = Screens.dialog { it is AlertDialog && editTextIn(it.window!!.decorView) != null } as AlertDialog
            editTextIn(codeDialog.window!!.decorView)!!.setText(Members.smsCode(phone))
            codeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

            Screens.dialog { d -> Screens.texts(d).any { it.contains("Profil alınamadı.") } }
            assertFalse(dashboard.isDialogShowing() == true)
        } finally {
            Backend.register("User.getProfile", original)
        }
    }
}
