/*
 * Checks account rules against the backend directly through Members, without the screens. Sign-up
 * needs the sent SMS code, login refuses a wrong or replaced password, a reset token works once, a
 * member reads only their own profile, and deleting removes the account. The last test drives the
 * form view models built by ViewModelFactory and watches their error LiveData. Each test makes
 * fresh addresses and phone numbers, so tests never collide on backend state. The @After sign-out
 * keeps the client session from carrying over into later tests.
 */
package com.app.gratis.account

import com.app.gratis.Program
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.core.ViewModelFactory
import com.app.gratis.service.retterRequest.ResetPasswordRequest
import com.app.gratis.service.retterRequest.RetterChangePasswordRequest
import com.app.gratis.service.retterRequest.RetterForgotPasswordRequest
import com.app.gratis.service.retterRequest.VerifySmsRequest
import com.app.gratis.service.retterResponse.RetterProfileResponse
import com.app.gratis.ui.changePassword.ChangePasswordViewModel
import com.app.gratis.ui.register.RegisterViewModel
import com.app.gratis.ui.resetPassword.ResetPasswordViewModel
import com.selradex.rio.cloud.RioErrorResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules the account screens rest on: the backend stand-in keeps real accounts (the SMS code,
 * the password, a reset token, a deleted account), reached through the app's cloud client, and the
 * forms' own checks.
 */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {

    /** Other tests of this run start as guests. */
    @After
    fun endAsAGuest() = Members.signOut()

    /**
     * Errors arrive as Any?. The cast fails the test when the error is null or is not a
     * RioErrorResponse.
     */
    private fun status(error: Any?) = (error as RioErrorResponse).code

    @Test
    fun signUpTakesOnlyTheCodeSentToThePhone() {
        val email = Members.newEmail()
        val phone = Members.newPhone()
        val (started, error) = Members.startSignUp(Members.signUpForm(email, phone))
        assertNull(error)
        // The sign-up answer carries the new EnduserAuthorizer instance id and the secretOtp that
        // must go with the code.
        val instanceId = started!!["instanceId"].toString()
        val secret = started["secretOtp"].toString()
        // Reads the code from backend state. The !! fails the test if nothing was sent to this
        // phone.
        val code = Members.smsCode(phone)!!

        // Picks a code that always differs from the real one: 222222 when the sent code is 111111,
        // otherwise 111111.
        val wrong = if (code == "111111") "222222" else "111111"
        val (_, refused) = Members.call("EnduserAuthorizer", instanceId, "verifySms", VerifySmsRequest(secret, wrong), Any::class.java)
        assertEquals(400, status(refused))
        // Not an account yet.
        assertEquals(401, status(Members.login(email, Members.PASSWORD).second))

        // The same instance and secret are reused after the refused attempt, so one wrong code
        // does not spoil the sign-up.
        val (_, accepted) = Members.call("EnduserAuthorizer", instanceId, "verifySms", VerifySmsRequest(secret, code), Any::class.java)
        assertNull(accepted)
        assertNotNull(Members.login(email, Members.PASSWORD).first)

        // The same address cannot sign up twice.
        val (_, again) = Members.startSignUp(Members.signUpForm(email, Members.newPhone()))
        // A duplicate e-mail gets 409 even though the phone number is new.
        assertEquals(409, (again as RioErrorResponse).code)
    }

    @Test
    fun aWrongPasswordIsRefusedAndAChangedPasswordIsTheOneThatWorks() {
        val email = Members.member()
        // A wrong password yields a null token and a 401. The error body must contain the
        // wrong-password wording checked below.
        val (token, error) = Members.login(email, "Yanlis.123")
        assertNull(token)
        assertEquals(401, status(error))
        assertTrue((error as RioErrorResponse).body!!.contains("şifreniz hatalı"))

        // changePassword runs on the member's own User instance, so the session must belong to the
        // member first.
        val uid = Members.signIn(email)
        val wrongOld = RetterChangePasswordRequest("Yanlis.123", "Yeni.Parola1", "Yeni.Parola1")
        // A wrong old password gets 400, and so does a four-character new password. Neither call
        // changes the password, since the original still works as the old one in the final change.
        assertEquals(400, status(Members.call("User", uid, "changePassword", wrongOld, Any::class.java).second))
        val weak = RetterChangePasswordRequest(Members.PASSWORD, "kisa", "kisa")
        assertEquals(400, status(Members.call("User", uid, "changePassword", weak, Any::class.java).second))

        val change = RetterChangePasswordRequest(Members.PASSWORD, "Yeni.Parola1", "Yeni.Parola1")
        assertNull(Members.call("User", uid, "changePassword", change, Any::class.java).second)
        assertEquals(401, status(Members.login(email, Members.PASSWORD).second))
        assertNotNull(Members.login(email, "Yeni.Parola1").first)
    }

    @Test
    fun aResetTokenSetsANewPasswordOnce() {
        val email = Members.member()
        // Reset calls go to the default EnduserAuthorizer instance. An address with no account
        // gets 404.
        val (_, unknown) = Members.call("EnduserAuthorizer", "default", "resetPassword", RetterForgotPasswordRequest("yok@example.com"), Any::class.java)
        assertEquals(404, status(unknown))

        assertNull(Members.call("EnduserAuthorizer", "default", "resetPassword", RetterForgotPasswordRequest(email), Any::class.java).second)
        // resetToken takes the part after token= from the link the backend stored for this
        // address.
        val token = Members.resetToken(email)!!
        val mismatch = ResetPasswordRequest("Yeni.Parola1", "Baska.Parola1", email, token)
        // A mismatched confirmation gets 400 and does not use up the token, because the same token
        // succeeds on the next call.
        assertEquals(400, status(Members.call("EnduserAuthorizer", "default", "updatePasswordWithToken", mismatch, Any::class.java).second))

        val reset = ResetPasswordRequest("Yeni.Parola1", "Yeni.Parola1", email, token)
        assertNull(Members.call("EnduserAuthorizer", "default", "updatePasswordWithToken", reset, Any::class.java).second)
        assertNotNull(Members.login(email, "Yeni.Parola1").first)
        // The link works once.
        val again = ResetPasswordRequest("Ucuncu.Parola1", "Ucuncu.Parola1", email, token)
        assertEquals(400, status(Members.call("EnduserAuthorizer", "default", "updatePasswordWithToken", again, Any::class.java).second))
    }

    @Test
    fun aMemberReadsOnlyOwnProfileAndADeletedAccountIsGone() {
        // Two members sign in one after the other. The session ends as the second member, so
        // otherUid belongs to someone else.
        val other = Members.member()
        val otherUid = Members.signIn(other)
        val email = Members.member()
        val uid = Members.signIn(email)

        // getProfile takes no body. The full name comes from the name and surname in signUpForm.
        val (profile, _) = Members.call("User", uid, "getProfile", null, RetterProfileResponse::class.java)
        assertEquals(email, profile?.email)
        assertEquals("Ayşe Yılmaz", profile?.getFullName())
        // Reading another member's profile under this session gets 403.
        assertEquals(403, status(Members.call("User", otherUid, "getProfile", null, RetterProfileResponse::class.java).second))

        assertNull(Members.call("User", uid, "deleteUser", null, Any::class.java).second)
        // After deleteUser, login gets 401 and the User instance gets 404, so the account is gone,
        // not just signed out.
        assertEquals(401, status(Members.login(email, Members.PASSWORD).second))
        assertEquals(404, status(Members.call("User", uid, "getProfile", null, RetterProfileResponse::class.java).second))
    }

    @Test
    fun theFormsCheckTheirFieldsBeforeSending() {
        // Builds the view models the way the screens do, on the Robolectric application.
        val factory = ViewModelFactory(RuntimeEnvironment.getApplication())

        val register = factory.create(RegisterViewModel::class.java)
        var message: String? = null
        // observeForever needs no lifecycle owner. message always holds the latest error, which
        // the assertions read after each validate call.
        register.errorEvent.observeForever { message = it }
        register.name.set("Ayşe")
        register.surname.set("Yılmaz")
        register.email.set("ayse@example.com")
        // The masked number still has unfilled digits, so validation reports the phone as the
        // first failure.
        register.phone.set("0 (532) 12_ __ __")
        assertFalse(register.validate())
        assertTrue(message!!.startsWith("Telefon Numarası Geçersiz"))
        register.phone.set("0 (532) 123 45 67")
        register.birthDate.set("17-05-1990")
        register.isFemale.set(true)
        // With name, e-mail, phone, birth date and gender set, the short lowercase password is now
        // the first failing field.
        register.password.set("parola")
        assertFalse(register.validate())
        assertTrue(message!!.startsWith("Şifreniz en az 8 karakter"))
        register.password.set("Parola.123")
        register.passwordConfirm.set("Parola.123")
        // Password and confirmation now pass, but validation still fails until the approval flag
        // is set.
        assertFalse(register.validate())
        assertEquals("Aydınlatma metnini onaylamanız gerekmektedir.", message)
        register.isApprovalAccepted.set(true)
        assertTrue(register.validate())

        val reset = factory.create(ResetPasswordViewModel::class.java)
        var resetMessage: String? = null
        reset.errors.observeForever { resetMessage = it }
        reset.email.set("ayse@example.com")
        // Long enough and matching, but all lowercase. Apart from the missing capital, it is the
        // same as Parola.123, which passes elsewhere.
        reset.password.set("parola.123")
        reset.passwordConfirm.set("parola.123")
        assertFalse(reset.validate())
        assertEquals("Şifrenizde büyük harf bulunmalıdır.", resetMessage)

        // The old password must be the one this device logged in with.
        val change = factory.create(ChangePasswordViewModel::class.java)
        // commit() writes synchronously, so the stored password is in place before validateInput
        // compares against it.
        change.pref.edit().putString(PreferenceKeys.passwordKey, "Parola.123").commit()
        var changeMessage: String? = null
        change.errorEvent.observeForever { changeMessage = it }
        change.oldPassword.set("Baska.123")
        change.newPassword.set("Yeni.Parola1")
        change.newPasswordConfirm.set("Yeni.Parola1")
        assertFalse(change.validateInput())
        assertEquals("Eski şifreniz hatalı, lütfen kontrol ediniz", changeMessage)
        change.oldPassword.set("Parola.123")
        assertTrue(change.validateInput())
        // Gives the main looper 100 ms to run any queued tasks before the test ends.
        Program.waitFor(100) { false }
    }
}
