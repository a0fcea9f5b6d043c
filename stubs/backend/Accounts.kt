// Stand-in for the cloud backend the app talks to (not available): the end users' accounts.
package backend

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.Locale
import java.util.UUID
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/**
 * The accounts EnduserAuthorizer keeps: e-mail, user id and a salted PBKDF2 hash of the password
 * (the password itself is never kept). What the backend "sends" (SMS codes to a phone number,
 * password reset links to an e-mail address) lands in an outbox that tests read with [smsSentTo]
 * and [resetLinkFor].
 */
class Accounts {

    class Account(val uid: String, val email: String, var salt: ByteArray, var hash: ByteArray)

    companion object {
        /** The web address of the reset mail's link; the app opens it on its reset screen. */
        const val RESET_LINK = "https://www.shop.example/sifre-yenile?token="
    }

    private class ResetToken(val email: String, val expiresAt: Long)

    private val random = SecureRandom()
    private val encoder = Base64.getUrlEncoder().withoutPadding()
    private val byEmail = HashMap<String, Account>()
    private val resetTokens = HashMap<String, ResetToken>()
    private val smsOutbox = HashMap<String, String>()
    private val mailOutbox = HashMap<String, String>()

    @Synchronized
    fun find(email: String?): Account? = email?.let { byEmail[key(it)] }

    @Synchronized
    fun byUid(uid: String): Account? = byEmail.values.firstOrNull { it.uid == uid }

    /** A new account; null when the e-mail address already has one. */
    @Synchronized
    fun create(email: String, password: String): Account? = createSealed(email, seal(password))

    /** [password] salted and hashed, as text to keep until [createSealed] (e.g. during sign-up). */
    fun seal(password: String): String {
        val salt = salt()
        return encoder.encodeToString(salt) + "." + encoder.encodeToString(hash(password, salt))
    }

    /** A new account whose password is the one [seal] made [sealed] from; null when the e-mail is taken. */
    @Synchronized
    fun createSealed(email: String, sealed: String): Account? {
        if (byEmail.containsKey(key(email))) return null
        val decoder = Base64.getUrlDecoder()
        val account = Account(
            UUID.randomUUID().toString(), email.trim(),
            decoder.decode(sealed.substringBefore('.')), decoder.decode(sealed.substringAfter('.'))
        )
        byEmail[key(email)] = account
        return account
    }

    /** The account of [email] when [password] is its password, else null. */
    @Synchronized
    fun check(email: String?, password: String?): Account? {
        val account = find(email) ?: return null
        if (password == null) return null
        return if (MessageDigest.isEqual(hash(password, account.salt), account.hash)) account else null
    }

    @Synchronized
    fun setPassword(account: Account, password: String) {
        account.salt = salt()
        account.hash = hash(password, account.salt)
    }

    @Synchronized
    fun delete(uid: String) {
        val account = byUid(uid) ?: return
        byEmail.remove(key(account.email))
        resetTokens.entries.removeIf { it.value.email == key(account.email) }
    }

    /** A one-hour password reset token for [email], "mailed" to it in a link. */
    @Synchronized
    fun newResetToken(email: String): String {
        val token = text(24)
        resetTokens.entries.removeIf { it.value.email == key(email) }
        resetTokens[token] = ResetToken(key(email), System.currentTimeMillis() + 60 * 60 * 1000)
        mailOutbox[key(email)] = RESET_LINK + token
        return token
    }

    /** Uses up [token] if it is a valid reset token of [email]; returns whether it was. */
    @Synchronized
    fun redeemResetToken(token: String?, email: String?): Boolean {
        val reset = token?.let { resetTokens[it] } ?: return false
        if (reset.expiresAt < System.currentTimeMillis()) {
            resetTokens.remove(token)
            return false
        }
        if (email != null && reset.email != key(email)) return false
        resetTokens.remove(token)
        return true
    }

    /** The e-mail address a valid reset token belongs to, or null. */
    @Synchronized
    fun resetTokenOwner(token: String?): String? =
        token?.let { resetTokens[it] }?.takeIf { it.expiresAt >= System.currentTimeMillis() }?.email

    /** A random six-digit SMS code, "sent" to [phone]. */
    @Synchronized
    fun sendSmsCode(phone: String): String {
        val code = (100000 + random.nextInt(900000)).toString()
        smsOutbox[phone] = code
        return code
    }

    /** The last SMS code sent to [phone], or null. */
    @Synchronized
    fun smsSentTo(phone: String): String? = smsOutbox[phone]

    /** The link of the last password reset mail sent to [email], or null. */
    @Synchronized
    fun resetLinkFor(email: String): String? = mailOutbox[key(email)]

    fun text(bytes: Int): String = encoder.encodeToString(ByteArray(bytes).also { random.nextBytes(it) })

    private fun salt() = ByteArray(16).also { random.nextBytes(it) }

    private fun hash(password: String, salt: ByteArray): ByteArray {
        val spec = PBEKeySpec(password.toCharArray(), salt, 10_000, 256)
        return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
    }

    private fun key(email: String) = email.trim().lowercase(Locale.ROOT)
}
