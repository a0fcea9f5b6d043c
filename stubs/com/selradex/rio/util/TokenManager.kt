// Stand-in for the vendor SDK com.selradex.rio (not served by Maven Central): the client's
// session tokens.
package com.selradex.rio.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.JsonObject
import com.selradex.rio.RioLogger
import com.selradex.rio.model.RioClientAuthStatus
import com.selradex.rio.model.RioUser
import com.selradex.rio.service.auth.RioAuthServiceImp
import com.selradex.rio.service.model.RefreshTokenRequest
import com.selradex.rio.service.model.RioTokenModel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.HttpException
import java.util.Base64

/**
 * Holds the session's access and refresh tokens (kept in SharedPreferences "rio_auth" once [init]
 * has a Context) and keeps them valid:
 * - [checkToken], before every request: with no session it opens an anonymous one; with an access
 *   token that expires within a minute it refreshes both tokens. A refresh the backend refuses
 *   ends the session (a user's session reports SIGNED_OUT) and opens an anonymous one.
 * - [authenticate] swaps a custom token for a user's session.
 * An access token is `<base64url JSON claims>.<signature>`; the claims give uid, identity,
 * anonymous and exp (seconds since 1970).
 */
object TokenManager {

    private const val PREFS = "rio_auth"
    private const val KEY_ACCESS = "accessToken"
    private const val KEY_REFRESH = "refreshToken"
    private const val RENEW_BEFORE_MS = 60_000L

    private val lock = Mutex()
    private var prefs: SharedPreferences? = null

    /** Set when the backend refused the access token: the next check renews it whatever its expiry. */
    @Volatile
    private var rejected = false

    @Volatile
    var accessToken: String? = null
        private set

    @Volatile
    var refreshToken: String? = null
        private set

    /** Told of every change of session; Rio sets it. */
    @Volatile
    var statusListener: ((RioClientAuthStatus, RioUser?) -> Unit)? = null

    /** The session's user, or null without a session. */
    val user: RioUser?
        get() = accessToken?.let { userOf(claims(it)) }

    /** Loads the tokens kept by an earlier run. */
    fun init(context: Context?) {
        val preferences = context?.applicationContext?.getSharedPreferences(PREFS, Context.MODE_PRIVATE) ?: return
        prefs = preferences
        accessToken = preferences.getString(KEY_ACCESS, null)
        refreshToken = preferences.getString(KEY_REFRESH, null)
    }

    /** The status to report now: a user, an anonymous session, or none. */
    fun currentStatus(): RioClientAuthStatus {
        val current = user ?: return RioClientAuthStatus.SIGNED_OUT
        return if (current.isAnonymous) RioClientAuthStatus.SIGNED_IN_ANONYMOUSLY else RioClientAuthStatus.SIGNED_IN
    }

    suspend fun checkToken() {
        lock.withLock { renew() }
    }

    suspend fun authenticate(customToken: String) {
        lock.withLock {
            try {
                store(RioAuthServiceImp.auth(customToken))
            } catch (e: HttpException) {
                notify(RioClientAuthStatus.AUTH_FAILED)
                throw e
            }
            notify(RioClientAuthStatus.SIGNED_IN)
        }
    }

    /** The backend refused the access token (HTTP 401): renew it at the next [checkToken]. */
    fun tokenRejected() {
        rejected = true
    }

    /** Forgets the session (after sign-out) and reports SIGNED_OUT. */
    fun signOut() {
        clear()
        notify(RioClientAuthStatus.SIGNED_OUT)
    }

    private suspend fun renew() {
        val access = accessToken
        val refresh = refreshToken
        if (access.isNullOrEmpty() || refresh.isNullOrEmpty()) {
            openAnonymousSession()
            return
        }
        val expiresAt = (claims(access)?.get("exp")?.asLong ?: 0L) * 1000
        if (!rejected && expiresAt - System.currentTimeMillis() > RENEW_BEFORE_MS) return
        rejected = false
        try {
            store(RioAuthServiceImp.refresh(RefreshTokenRequest(access, refresh)))
            RioLogger.log("TokenManager.checkToken refreshed")
        } catch (e: HttpException) {
            if (e.code() !in 400..499) throw e
            // The backend no longer knows this session.
            val wasUser = user?.isAnonymous == false
            clear()
            if (wasUser) notify(RioClientAuthStatus.SIGNED_OUT)
            openAnonymousSession()
        }
    }

    private suspend fun openAnonymousSession() {
        store(RioAuthServiceImp.anonymous())
        RioLogger.log("TokenManager anonymous session ${user?.uid}")
        notify(RioClientAuthStatus.SIGNED_IN_ANONYMOUSLY)
    }

    private fun store(model: RioTokenModel) {
        accessToken = model.accessToken
        refreshToken = model.refreshToken
        prefs?.edit()?.putString(KEY_ACCESS, model.accessToken)?.putString(KEY_REFRESH, model.refreshToken)?.apply()
    }

    private fun clear() {
        accessToken = null
        refreshToken = null
        prefs?.edit()?.clear()?.apply()
    }

    private fun notify(status: RioClientAuthStatus) {
        statusListener?.invoke(status, if (status == RioClientAuthStatus.SIGNED_OUT) null else user)
    }

    private fun claims(token: String): JsonObject? = try {
        val payload = String(Base64.getUrlDecoder().decode(token.substringBefore('.')), Charsets.UTF_8)
        rioGson.fromJson(payload, JsonObject::class.java)
    } catch (e: Exception) {
        null
    }

    private fun userOf(claims: JsonObject?): RioUser? {
        val uid = claims?.get("uid")?.takeIf { !it.isJsonNull }?.asString ?: return null
        return RioUser(
            uid,
            claims.get("identity")?.takeIf { !it.isJsonNull }?.asString,
            claims.get("anonymous")?.takeIf { !it.isJsonNull }?.asBoolean ?: false
        )
    }
}
