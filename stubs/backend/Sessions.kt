// Stand-in for the cloud backend the app talks to (not available): sessions and their tokens.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Sessions of the clients. A token is `<base64url JSON claims>.<base64url HMAC-SHA256>`, signed
 * with a key made at start, so tokens of an earlier run are refused.
 * - access token: claims typ "access", sid, uid, anonymous, identity, exp (seconds); valid while
 *   its session is open and until exp;
 * - refresh token: random, one per session, replaced at each refresh;
 * - custom token: claims typ "custom", uid, identity, exp (5 minutes); what a login method
 *   (EnduserAuthorizer.login) hands out and the client swaps for a session.
 */
class Sessions(private val accessTtlSeconds: Long = 15 * 60) {

    class Session(val sid: String, val uid: String, val anonymous: Boolean, val identity: String?) {
        @Volatile
        var refreshToken: String = ""
    }

    private val random = SecureRandom()
    private val key = ByteArray(32).also { random.nextBytes(it) }
    private val sessions = ConcurrentHashMap<String, Session>()

    /** A new anonymous session; its tokens. */
    fun anonymous(): JsonObject = open("anon-" + UUID.randomUUID().toString().take(12), true, null)

    /** A user's session for a custom token this backend signed. */
    fun redeemCustomToken(customToken: String): JsonObject {
        val claims = verify(customToken, "custom") ?: throw CloudError(401, "Geçersiz oturum anahtarı.")
        return open(claims.get("uid").asString, false, claims.get("identity")?.takeIf { !it.isJsonNull }?.asString)
    }

    /** New tokens for the session of [accessToken], if [refreshToken] is its current one. */
    fun refresh(accessToken: String, refreshToken: String): JsonObject {
        val sid = claimsIgnoringExpiry(accessToken, "access")?.get("sid")?.asString
        val session = sid?.let { sessions[it] }
        if (session == null || !MessageDigest.isEqual(session.refreshToken.toByteArray(), refreshToken.toByteArray())) {
            throw CloudError(401, "Oturum süresi doldu.")
        }
        return tokens(session)
    }

    /** Closes the session of [accessToken]. */
    fun close(accessToken: String) {
        claimsIgnoringExpiry(accessToken, "access")?.get("sid")?.asString?.let { sessions.remove(it) }
    }

    /** The open session of a valid access token, or null. */
    fun session(accessToken: String?): Session? {
        val claims = accessToken?.let { verify(it, "access") } ?: return null
        return sessions[claims.get("sid").asString]
    }

    /** A custom token for [uid]; valid for 5 minutes. */
    fun customToken(uid: String, identity: String? = null): String {
        val claims = JsonObject()
        claims.addProperty("typ", "custom")
        claims.addProperty("uid", uid)
        identity?.let { claims.addProperty("identity", it) }
        claims.addProperty("exp", now() + 300)
        return sign(claims)
    }

    private fun open(uid: String, anonymous: Boolean, identity: String?): JsonObject {
        val session = Session(UUID.randomUUID().toString(), uid, anonymous, identity)
        sessions[session.sid] = session
        return tokens(session)
    }

    private fun tokens(session: Session): JsonObject {
        val claims = JsonObject()
        claims.addProperty("typ", "access")
        claims.addProperty("sid", session.sid)
        claims.addProperty("uid", session.uid)
        claims.addProperty("anonymous", session.anonymous)
        session.identity?.let { claims.addProperty("identity", it) }
        claims.addProperty("exp", now() + accessTtlSeconds)
        session.refreshToken = randomText()
        val answer = JsonObject()
        answer.addProperty("accessToken", sign(claims))
        answer.addProperty("refreshToken", session.refreshToken)
        return answer
    }

    private fun sign(claims: JsonObject): String {
        val payload = encoder.encodeToString(claims.toString().toByteArray(Charsets.UTF_8))
        return payload + "." + encoder.encodeToString(mac(payload))
    }

    private fun verify(token: String, type: String): JsonObject? {
        val claims = claimsIgnoringExpiry(token, type) ?: return null
        return if ((claims.get("exp")?.asLong ?: 0) > now()) claims else null
    }

    private fun claimsIgnoringExpiry(token: String, type: String): JsonObject? = try {
        val payload = token.substringBefore('.')
        val signature = Base64.getUrlDecoder().decode(token.substringAfter('.', ""))
        if (!MessageDigest.isEqual(signature, mac(payload))) {
            null
        } else {
            val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(payload), Charsets.UTF_8)).asJsonObject
            if (claims.get("typ")?.asString == type) claims else null
        }
    } catch (e: Exception) {
        null
    }

    private fun mac(payload: String): ByteArray {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key, "HmacSHA256"))
        return mac.doFinal(payload.toByteArray(Charsets.US_ASCII))
    }

    private fun randomText(): String = ByteArray(24).also { random.nextBytes(it) }.let { encoder.encodeToString(it) }

    private fun now() = System.currentTimeMillis() / 1000

    private companion object {
        val encoder: Base64.Encoder = Base64.getUrlEncoder().withoutPadding()
    }
}
