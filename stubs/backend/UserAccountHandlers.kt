// Stand-in for the cloud backend the app talks to (not available): the User cloud class's account
// and profile methods.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The account and profile methods of User (one instance per user, its id the user's id; only that
 * user may call them). The profile is the "profile" object in the User instance's data, made at
 * sign-up (EnduserAuthorizer.verifySms): name, surname, email, phoneNumber, gender, birthDay
 * (yyyy-MM-dd), receiveEmail, receiveSms, receiveCall, iysAgree*, crmId. Other User methods may
 * add to it (e.g. gratisCard); getProfile answers all of it.
 * - getProfile: the profile (RetterProfileResponse).
 * - updateProfile {name, surname, birthDay, gender, receiveEmail, receiveSms, receiveCall,
 *   iysAgree*}: changes the fields given (e-mail and phone number stay); answers the profile.
 * - changePassword {oldPassword, newPassword, newConfirmPassword}: {message, token} (a custom
 *   token for a new session).
 * - deleteUser: removes the account and its data; {instanceId, message}.
 */
internal object UserAccountHandlers {

    private val profileFields = listOf(
        "name", "surname", "email", "phoneNumber", "gender", "birthDay", "receiveEmail", "receiveSms",
        "receiveCall", "iysAgreeClarification", "iysAgreeMembership", "iysAgreeDataTransfer"
    )
    private val editable = profileFields - setOf("email", "phoneNumber")
    private val genders = setOf("MALE", "FEMALE", "DO_NOT_WANT_TO_SPECIFY")

    fun register(backend: Backend) {
        backend.register("User.getProfile") { call ->
            val uid = call.requireOwner()
            synchronized(call.instance) { profile(call, uid).deepCopy() }
        }
        backend.register("User.updateProfile") { call -> updateProfile(call) }
        backend.register("User.changePassword") { call -> changePassword(call) }
        backend.register("User.deleteUser") { call -> deleteUser(call) }
    }

    /** Makes the profile of the new user [uid] from the sign-up form [form]. */
    fun createProfile(store: Store, uid: String, form: JsonObject) {
        val profile = JsonObject()
        for (field in profileFields) form.get(field)?.takeIf { !it.isJsonNull }?.let { profile.add(field, it) }
        // A consent not given is a consent refused.
        for (consent in listOf("receiveEmail", "receiveSms", "receiveCall")) {
            if (!profile.has(consent)) profile.addProperty(consent, false)
        }
        profile.addProperty("crmId", "CRM" + uid.filter { it.isDigit() }.padEnd(10, '0').take(10))
        val instance = store.instanceOrNew("User", uid).first
        synchronized(instance) { instance.data.add("profile", profile) }
    }

    private fun profile(call: CloudCall, uid: String): JsonObject {
        val instance = call.instance
        if (instance.data.getAsJsonObject("profile") == null || call.store.accounts.byUid(uid) == null) {
            throw CloudError(404, "Kullanıcı bulunamadı.")
        }
        return instance.data.getAsJsonObject("profile")
    }

    private fun updateProfile(call: CloudCall): Any {
        val uid = call.requireOwner()
        val name = call.string("name")
        val surname = call.string("surname")
        val birthDay = call.string("birthDay")
        val gender = call.string("gender")
        when {
            name != null && name.trim().length < 2 -> throw CloudError(400, "Ad en az 2 karakter olmalıdır.")
            surname != null && surname.trim().length < 2 -> throw CloudError(400, "Soyad en az 2 karakter olmalıdır.")
            gender != null && gender !in genders -> throw CloudError(400, "Geçersiz cinsiyet.")
            birthDay != null && !isAdultBirthDay(birthDay) ->
                throw CloudError(400, "Doğum tarihi geçersiz. 16 yaşından büyük olmalısınız.")
        }
        return synchronized(call.instance) {
            val profile = profile(call, uid)
            for (field in editable) {
                val value = call.arg(field) ?: continue
                profile.add(field, if (value.isJsonPrimitive && value.asJsonPrimitive.isString) JsonPrimitive(value.asString.trim()) else value)
            }
            profile.deepCopy()
        }
    }

    private fun changePassword(call: CloudCall): Any {
        val uid = call.requireOwner()
        val accounts = call.store.accounts
        val account = accounts.byUid(uid) ?: throw CloudError(404, "Kullanıcı bulunamadı.")
        val newPassword = call.string("newPassword")
        when {
            accounts.check(account.email, call.string("oldPassword")) == null ->
                throw CloudError(400, "Eski şifreniz hatalı, lütfen kontrol ediniz")
            newPassword != call.string("newConfirmPassword") -> throw CloudError(400, "Girdiğiniz şifreler eşleşmiyor")
            newPassword == call.string("oldPassword") -> throw CloudError(400, "Yeni şifreniz eski şifrenizle aynı olamaz.")
        }
        EnduserAuthorizerHandlers.passwordProblem(newPassword)?.let { throw CloudError(400, it) }
        accounts.setPassword(account, newPassword!!)
        return mapOf(
            "message" to "Şifreniz başarıyla değiştirilmiştir",
            "token" to Backend.sessions.customToken(account.uid, account.email)
        )
    }

    private fun deleteUser(call: CloudCall): Any {
        val uid = call.requireOwner()
        call.store.accounts.byUid(uid) ?: throw CloudError(404, "Kullanıcı bulunamadı.")
        call.store.accounts.delete(uid)
        synchronized(call.instance) {
            call.instance.data.entrySet().clear()
            call.instance.user.clear()
        }
        call.store.deviceTokens.remove(uid)
        return mapOf("instanceId" to uid, "message" to "Hesabınız silindi.")
    }

    private fun isAdultBirthDay(text: String): Boolean {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { isLenient = false }
        val date = runCatching { format.parse(text) }.getOrNull() ?: return false
        val latest = Calendar.getInstance().apply { add(Calendar.YEAR, -16) }
        return !date.after(latest.time)
    }
}
