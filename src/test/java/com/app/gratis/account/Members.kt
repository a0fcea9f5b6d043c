/*
 * Gives the account tests direct access to the backend through the same Rio client the app uses.
 * It also reads what the backend recorded as sent. Every call is asynchronous: each helper sets a
 * done flag in its callbacks and spins Program.waitFor until the flag flips, and check fails the
 * test if no answer comes. Calls run in the client's current session, so signIn and signOut change
 * who later calls act as. member chains startSignUp, smsCode and verifySms to produce a ready
 * account.
 */
package com.app.gratis.account

import com.app.gratis.Program
import com.app.gratis.service.retterRequest.LoginRequest
import com.app.gratis.service.retterRequest.RetterRegisterRequest
import com.app.gratis.service.retterRequest.VerifySmsRequest
import com.app.gratis.service.retterResponse.RetterTokenResponse
import com.selradex.rio.Rio
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.util.RioHttpMethod
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.atomic.AtomicInteger

/**
 * The account tests' way to the backend stand-in: through the app's cloud client (Rio), as the
 * screens reach it, plus what the backend "sent" (SMS codes, reset tokens), read from its state.
 */
object Members {

    const val PASSWORD = "Parola.123"

    /**
     * Keeps addresses and phone numbers distinct even when two nanoTime readings match within a
     * run.
     */
    private val counter = AtomicInteger()

    /**
     * Reading backendUrl first sets rio.url before Rio is constructed, so the client reaches the
     * local backend.
     */
    val rio: Rio by lazy {
        Program.backendUrl
        Rio(RuntimeEnvironment.getApplication())
    }

    /** An e-mail address and a mobile number no other test uses. */
    fun newEmail(): String = "uye${System.nanoTime() % 1_000_000_000}${counter.incrementAndGet()}@example.com"

    /**
     * Ten digits: 53, then the microsecond clock plus the counter, cut to eight digits and
     * zero-padded on the left. For example, 1234 gives 5300001234.
     */
    fun newPhone(): String = "53" + ((System.nanoTime() / 1000 + counter.incrementAndGet()) % 100_000_000).toString().padStart(8, '0')

    /** The last SMS code the backend sent to [phone] (ten digits, "5321234567"). */
    fun smsCode(phone: String): String? = backend.Backend.store.accounts.smsSentTo(phone)

    /** The password reset link the backend last mailed to [email]. */
    fun resetLink(email: String): String? = backend.Backend.store.accounts.resetLinkFor(email)

    /** The token of that link. */
    fun resetToken(email: String): String? = resetLink(email)?.substringAfter("token=")

    /** Calls [method] of the cloud object; the parsed body, or the error. */
    fun <T> call(classId: String, instanceId: String, method: String, body: Any?, type: Class<T>): Pair<T?, Any?> {
        // On success only answer is set, and on failure only error is set, so callers tell the
        // outcome apart by which one is non-null.
        var answer: T? = null
        var error: Any? = null
        var done = false
        rio.getCloudObject(
            SelraRenObjectOptions(classId, instanceId, useLocal = true),
            { cloudObj ->
                val options = RioCallMethodOptions(method, RioHttpMethod.POST, body)
                // type tells the client what to parse the body into. type.cast throws if the
                // parsed body is some other type.
                options.type = type
                cloudObj.call<Any>(options, { answer = type.cast(it.body); done = true }, { error = it; done = true })
            },
            { error = it; done = true })
        // Each call is bounded by waitFor's 15-second default.
        check(Program.waitFor { done }) { "$classId.$method got no answer" }
        return answer to error
    }

    /** Starts a sign-up (a new EnduserAuthorizer instance); its answer (secretOtp, instanceId), or the error. */
    fun startSignUp(request: RetterRegisterRequest): Pair<Map<String, Any?>?, Throwable?> {
        var answer: Map<String, Any?>? = null
        var error: Throwable? = null
        var done = false
        // This creates a new instance instead of calling a method on an existing one. The sign-up
        // answer is read from the created instance's response map.
        rio.getCloudObject(
            SelraRenObjectOptions(classId = "EnduserAuthorizer", httpMethod = RioHttpMethod.POST, body = request),
            { answer = it.instance?.response; done = true },
            { error = it; done = true })
        check(Program.waitFor { done }) { "sign-up got no answer" }
        return answer to error
    }

    fun signUpForm(email: String, phone: String, password: String = PASSWORD) = RetterRegisterRequest(
        name = "Ayşe", surname = "Yılmaz", email = email, password = password, phoneNumber = phone,
        gender = "FEMALE", receiveEmail = true, receiveSms = false, receiveCall = false, birthDay = "1990-05-17",
        iysAgreeDataTransfer = true, iysAgreeMembership = true, iysAgreeClarification = true
    )

    /** A member made through sign-up and SMS code; returns the member's e-mail. */
    fun member(password: String = PASSWORD): String {
        val email = newEmail()
        val phone = newPhone()
        val (started, error) = startSignUp(signUpForm(email, phone, password))
        // check stops at the first refused step and shows the backend's error in the message.
        check(error == null) { "sign-up refused: $error" }
        val instanceId = started!!["instanceId"].toString()
        val request = VerifySmsRequest(started["secretOtp"].toString(), smsCode(phone))
        val (_, verifyError) = call("EnduserAuthorizer", instanceId, "verifySms", request, Any::class.java)
        check(verifyError == null) { "code refused: $verifyError" }
        return email
    }

    /**
     * Ends the client's session, so a test starts as a guest (the SDK's session outlives a test,
     * as it outlives an app run).
     */
    fun signOut() {
        var done = false
        // The callback's arguments are ignored, so any answer counts as signed out.
        rio.signOut { _, _ -> done = true }
        check(Program.waitFor { done }) { "sign-out got no answer" }
    }

    /** EnduserAuthorizer.login; the custom token, or the error. */
    fun login(email: String, password: String): Pair<String?, Any?> {
        val (answer, error) = call("EnduserAuthorizer", "default", "login", LoginRequest(email, password), RetterTokenResponse::class.java)
        // A refused login yields a null token together with the error.
        return answer?.token to error
    }

    /** Logs in and makes the client's session the member's; returns the member's user id. */
    fun signIn(email: String, password: String = PASSWORD): String {
        val token = login(email, password).first ?: error("login refused")
        var ok: Boolean? = null
        // ok stays null until the callback answers. Anything other than true then fails the check.
        rio.authenticateWithCustomToken(token) { success, _ -> ok = success }
        check(Program.waitFor { ok != null } && ok == true) { "session refused" }
        // The uid comes from the client session, which now belongs to this member.
        return rio.user!!.uid
    }
}
