// Stand-in for the cloud backend the app talks to (not available): the EnduserAuthorizer cloud
// class.
package backend

import com.google.gson.JsonObject

/**
 * EnduserAuthorizer: sign-up with an SMS code, login, and passwords. Accounts are in
 * [Store.accounts]; the user's profile is the "profile" object of the user's User instance
 * ([UserAccountHandlers]).
 * - init (a new instance, body RetterRegisterRequest: name, surname, email, password, phoneNumber,
 *   gender, birthDay, receiveEmail, receiveSms, receiveCall, iysAgree*): checks the form and that
 *   the e-mail address is free, keeps the sign-up on the instance and sends a six-digit SMS code
 *   to phoneNumber; answers {secretOtp, instanceId, message}. Nothing is an account yet.
 * - sendSms {secretOtp} (on the sign-up's instance): sends a new code; {message, secretOtp}.
 * - verifySms {secretOtp, otp}: with the code last sent (valid 3 minutes, 5 tries) makes the
 *   account and its profile; {message, instanceId: the new user id}.
 * - login {email, password}: {token}, a custom token the client swaps for the user's session.
 * - resetPassword {email}: mails a link with a one-hour reset token (Accounts.RESET_LINK); {message}.
 * - updatePasswordWithToken {token, password, confirmPassword, email?}: sets the password with a
 *   reset token, which is then used up; {message}.
 */
internal object EnduserAuthorizerHandlers {

    const val WRONG_LOGIN = "E-posta adresiniz ve/veya şifreniz hatalı."
    const val PASSWORD_RULE =
        "Şifreniz en az 8 karakter olmalı, büyük ve küçük harf, en az bir sayı ve özel karakter içermelidir."
    const val SMS_SENT = "Sms gönderildi"

    private const val CODE_TTL_MS = 3 * 60 * 1000L
    private const val CODE_TRIES = 5
    private val emailPattern = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    fun register(backend: Backend) {
        backend.register("EnduserAuthorizer.init") { call -> startSignUp(call) }
        backend.register("EnduserAuthorizer.sendSms") { call -> resendCode(call) }
        backend.register("EnduserAuthorizer.verifySms") { call -> verifyCode(call) }
        backend.register("EnduserAuthorizer.login") { call -> login(call) }
        backend.register("EnduserAuthorizer.resetPassword") { call -> resetPassword(call) }
        backend.register("EnduserAuthorizer.updatePasswordWithToken") { call -> updatePasswordWithToken(call) }
    }

    /** Why [password] is refused, or null when it is acceptable. */
    fun passwordProblem(password: String?): String? = when {
        password == null || password.length < 8 -> PASSWORD_RULE
        password.none { it.isUpperCase() } || password.none { it.isLowerCase() } -> PASSWORD_RULE
        password.none { it.isDigit() } || password.all { it.isLetterOrDigit() } -> PASSWORD_RULE
        else -> null
    }

    fun isEmail(text: String?) = text != null && emailPattern.matches(text.trim())

    private fun startSignUp(call: CloudCall): Any {
        val email = call.string("email")?.trim()
        val phone = call.string("phoneNumber")?.filter { it.isDigit() }?.removePrefix("0")
        when {
            call.string("name").isNullOrBlank() -> throw CloudError(400, "Ad alanı boş bırakılamaz.")
            call.string("surname").isNullOrBlank() -> throw CloudError(400, "Soyad alanı boş bırakılamaz.")
            !isEmail(email) -> throw CloudError(400, "Lütfen geçerli bir e-posta adresi giriniz.")
            phone == null || phone.length != 10 || !phone.startsWith("5") ->
                throw CloudError(400, "Telefon numarası geçersiz.")
        }
        passwordProblem(call.string("password"))?.let { throw CloudError(400, it) }
        val accounts = call.store.accounts
        if (accounts.find(email) != null) {
            throw CloudError(409, "Bu e-posta adresiyle kayıtlı bir üyelik bulunmaktadır.")
        }
        val signUp = call.args.deepCopy()
        // Only the password's salted hash is kept.
        signUp.addProperty("password", accounts.seal(call.string("password")!!))
        signUp.addProperty("email", email)
        signUp.addProperty("phoneNumber", phone)
        val secretOtp = accounts.text(16)
        synchronized(call.instance) {
            val data = call.instance.data
            data.add("signUp", signUp)
            data.addProperty("secretOtp", secretOtp)
            newCode(call, phone!!)
        }
        return mapOf("secretOtp" to secretOtp, "instanceId" to call.instanceId, "message" to SMS_SENT)
    }

    private fun resendCode(call: CloudCall): Any = synchronized(call.instance) {
        val signUp = signUp(call)
        newCode(call, signUp.get("phoneNumber").asString)
        mapOf("message" to SMS_SENT, "secretOtp" to call.instance.data.get("secretOtp").asString)
    }

    private fun verifyCode(call: CloudCall): Any = synchronized(call.instance) {
        val signUp = signUp(call)
        val data = call.instance.data
        val tries = data.get("tries").asInt
        when {
            tries >= CODE_TRIES -> throw CloudError(429, "Çok fazla hatalı deneme yaptınız. Lütfen yeni kod isteyin.")
            data.get("codeExpiresAt").asLong < System.currentTimeMillis() ->
                throw CloudError(400, "Doğrulama kodunun süresi doldu. Lütfen yeni kod isteyin.")
            call.string("otp")?.trim() != data.get("code").asString -> {
                data.addProperty("tries", tries + 1)
                throw CloudError(400, "Doğrulama kodu hatalı.")
            }
        }
        val account = call.store.accounts.createSealed(signUp.get("email").asString, signUp.get("password").asString)
            ?: throw CloudError(409, "Bu e-posta adresiyle kayıtlı bir üyelik bulunmaktadır.")
        UserAccountHandlers.createProfile(call.store, account.uid, signUp)
        // The sign-up is done.
        data.entrySet().clear()
        mapOf("message" to "Üyeliğiniz oluşturuldu.", "instanceId" to account.uid)
    }

    private fun login(call: CloudCall): Any {
        val account = call.store.accounts.check(call.string("email"), call.string("password"))
            ?: throw CloudError(401, WRONG_LOGIN)
        return mapOf("token" to Backend.sessions.customToken(account.uid, account.email))
    }

    private fun resetPassword(call: CloudCall): Any {
        val email = call.string("email")?.trim()
        val account = call.store.accounts.find(email)
            ?: throw CloudError(404, "Girilen e-posta adresiyle oluşturulmuş bir hesap bulunamadı.")
        call.store.accounts.newResetToken(account.email)
        return mapOf("message" to "Şifre yenileme bağlantısı ${account.email} adresine gönderildi.")
    }

    private fun updatePasswordWithToken(call: CloudCall): Any {
        val accounts = call.store.accounts
        val token = call.string("token")
        val owner = accounts.resetTokenOwner(token)
        val email = call.string("email")?.trim()?.takeIf { it.isNotEmpty() }
        if (owner == null || (email != null && !email.equals(owner, ignoreCase = true))) {
            throw CloudError(400, "Şifre yenileme bağlantısı geçersiz veya süresi dolmuş.")
        }
        val password = call.string("password")
        if (password != call.string("confirmPassword")) {
            throw CloudError(400, "Yeni şifre ve tekrar alanları birbiriyle eşleşmiyor.")
        }
        passwordProblem(password)?.let { throw CloudError(400, it) }
        val account = accounts.find(owner) ?: throw CloudError(404, "Hesap bulunamadı.")
        if (!accounts.redeemResetToken(token, owner)) {
            throw CloudError(400, "Şifre yenileme bağlantısı geçersiz veya süresi dolmuş.")
        }
        accounts.setPassword(account, password!!)
        return mapOf("message" to "Şifreniz güncellendi.")
    }

    /** The sign-up kept on this instance, if the call gives its secretOtp. */
    private fun signUp(call: CloudCall): JsonObject {
        val data = call.instance.data
        val signUp = data.getAsJsonObject("signUp")
        val secret = data.get("secretOtp")?.asString
        if (signUp == null || secret == null || call.string("secretOtp") != secret) {
            throw CloudError(404, "Üyelik başvurusu bulunamadı. Lütfen yeniden kayıt olun.")
        }
        return signUp
    }

    private fun newCode(call: CloudCall, phone: String) {
        val data = call.instance.data
        data.addProperty("code", call.store.accounts.sendSmsCode(phone))
        data.addProperty("codeExpiresAt", System.currentTimeMillis() + CODE_TTL_MS)
        data.addProperty("tries", 0)
    }
}
