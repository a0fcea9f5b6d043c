// Stand-in for the vendor SDK com.selradex.rio (not served by Maven Central): the client's entry
// point.
package com.selradex.rio

import android.content.Context
import com.selradex.rio.cloud.RioErrorResponse
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.RioServiceParam
import com.selradex.rio.model.RioClientAuthStatus
import com.selradex.rio.model.RioUser
import com.selradex.rio.service.auth.RioAuthRequestManager
import com.selradex.rio.service.cloud.SelraRenServiceImp
import com.selradex.rio.service.model.RioInstanceResponse
import com.selradex.rio.service.model.exception.NullBodyException
import com.selradex.rio.util.RioActions
import com.selradex.rio.util.TokenManager
import com.selradex.rio.util.parseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The cloud client: opens cloud objects and runs the session.
 *
 * Build it once for the app: `Rio(context)`, or `Rio(context, baseUrl)` to reach the backend at
 * another address than [RioConfig.baseUrl] (system property `rio.url`, default
 * `http://127.0.0.1:8787/`); the address given becomes RioConfig.baseUrl for the whole client.
 * The context (may be null, as in plain JVM use) keeps the session's tokens across runs.
 *
 * Every callback runs on the main thread. The first request opens an anonymous session; a custom
 * token ([authenticateWithCustomToken]) turns it into a user's session.
 */
class Rio(context: Context? = null, baseUrl: String = RioConfig.baseUrl) {

    init {
        RioConfig.baseUrl = baseUrl
        TokenManager.init(context)
    }

    /** The session's user; null before the first request and after sign-out. */
    val user: RioUser?
        get() = TokenManager.user

    /**
     * Opens the cloud object that [options] name and hands it to onSuccess. With
     * `options.useLocal` and an instance id it opens at once; otherwise it asks the backend, which
     * makes the instance when the id is blank or unknown (its id is then written into options).
     * Failures (an error answer arrives as RioErrorResponse) go to onError.
     * Named spellings accepted: selraRenObjectOptions (options); success, successCallback, onReady
     * (onSuccess); fail, failure, errorCallback, onRioException (onError).
     */
    fun getCloudObject(
        options: SelraRenObjectOptions? = null,
        onSuccess: ((SelraRenObject) -> Unit)? = null,
        onError: ((Throwable?) -> Unit)? = null,
        selraRenObjectOptions: SelraRenObjectOptions? = null,
        success: ((SelraRenObject) -> Unit)? = null,
        successCallback: ((SelraRenObject) -> Unit)? = null,
        onReady: ((SelraRenObject) -> Unit)? = null,
        fail: ((Throwable?) -> Unit)? = null,
        failure: ((Throwable?) -> Unit)? = null,
        errorCallback: ((Throwable?) -> Unit)? = null,
        onRioException: ((Throwable?) -> Unit)? = null
    ) {
        val objectOptions = options ?: selraRenObjectOptions
            ?: throw IllegalArgumentException("getCloudObject needs options")
        val successHandler = onSuccess ?: success ?: successCallback ?: onReady
        val errorHandler = onError ?: fail ?: failure ?: errorCallback ?: onRioException
        GlobalScope.launch(Dispatchers.IO) {
            val result = runCatching { open(objectOptions) }
            withContext(Dispatchers.Main) {
                result.fold({ successHandler?.invoke(it) }, { errorHandler?.invoke(it) })
            }
        }
    }

    private suspend fun open(options: SelraRenObjectOptions): SelraRenObject {
        require(!options.classId.isNullOrBlank()) { "SelraRenObjectOptions needs a classId" }
        if (options.useLocal && !options.instanceId.isNullOrBlank()) {
            return SelraRenObject(options)
        }
        TokenManager.checkToken()
        val response = SelraRenServiceImp.exec(RioActions.INSTANCE, RioServiceParam(options, RioCallMethodOptions()))
            ?: throw NullBodyException("null body returned")
        if (!response.isSuccessful) {
            throw RioErrorResponse(response.headers(), response.code(), response.errorBody()?.string())
        }
        val instance: RioInstanceResponse = parseResponse(RioInstanceResponse::class.java, response.body()?.string())
            ?: throw NullBodyException("null body returned")
        options.instanceId = instance.instanceId
        RioLogger.log("Rio.getCloudObject ${options.classId}/${instance.instanceId} new=${instance.newInstance}")
        return SelraRenObject(options, instance)
    }

    /**
     * Swaps [token] (a custom token the backend issued, e.g. by EnduserAuthorizer.login) for a
     * user's session. callback gets (true, null), or (false, the error); listeners get SIGNED_IN.
     */
    fun authenticateWithCustomToken(token: String, callback: ((Boolean, Throwable?) -> Unit)? = null) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = runCatching { RioAuthRequestManager.authenticate(token) }
            withContext(Dispatchers.Main) { callback?.invoke(result.isSuccess, result.exceptionOrNull()) }
        }
    }

    /**
     * Ends the session on the backend (a failure there is only logged) and forgets it here;
     * listeners get SIGNED_OUT and the next request opens an anonymous session.
     * callback gets ("OK", null), or (null, the error).
     */
    fun signOut(callback: ((String?, Throwable?) -> Unit)? = null) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = runCatching {
                val token = TokenManager.accessToken
                val answer = if (token != null) RioAuthRequestManager.signOut(token) else "OK"
                TokenManager.signOut()
                answer
            }
            withContext(Dispatchers.Main) { callback?.invoke(result.getOrNull(), result.exceptionOrNull()) }
        }
    }

    /**
     * Tells [listener], on the main thread, of each change of session, and at once of the current
     * one: SIGNED_IN (with the user), SIGNED_IN_ANONYMOUSLY, SIGNED_OUT (user null) or AUTH_FAILED.
     * One listener at a time; a new one replaces the old.
     */
    fun setOnClientAuthStatusChangeListener(listener: (RioClientAuthStatus, RioUser?) -> Unit) {
        TokenManager.statusListener = { status, user ->
            GlobalScope.launch(Dispatchers.Main) { listener(status, user) }
        }
        val status = TokenManager.currentStatus()
        val current = user
        GlobalScope.launch(Dispatchers.Main) { listener(status, current) }
    }
}
