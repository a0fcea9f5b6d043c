/*
 * Runs one of two background actions for an email address, chosen by which public constructor
 * built the object. Kind 0 waits one second, then sends a verifyEmail request through
 * RequestLauncher on GlobalScope, and suspends the caller until that launched job completes. Kind
 * 1 asks CartRepository for a cart summary and does not wait for it. Both kinds hand their
 * outcomes to callbacks built from the stored context and scope.
 */
package app.settings2

import android.content.Context
import app.api.ApiCall
import app.selraren.ApiRequest
import app.cart.CartSummaryCallback
import app.http.RequestMode
import app.net.HttpRequest
import app.notice.NoticeCallback
import app.profile.form.DeleteUserResultHandler
import app.retry.CartRepository
import app.remote.RequestLauncher
import app.retry.ResponseCallback
import app.session.ApiSession
import app.ui.state.ErrorHandler
import com.selvovo.android.core.client.models.VerifyEmailBody
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SendVerificationEmailJob private constructor(
    private val kind: Int,
    private val email: String,
    private val context: Context,
    private val scope: CoroutineScope
) : suspend (CoroutineScope) -> Unit {

    /**
     * The order of the last two arguments picks the kind: context before scope gives kind 0
     * (verification email), and scope before context uses the next constructor and gives kind 1
     * (cart summary).
     */
    constructor(email: String, context: Context, scope: CoroutineScope) : this(0, email, context, scope)

    constructor(email: String, scope: CoroutineScope, context: Context) : this(1, email, context, scope)

    override suspend fun invoke(launchScope: CoroutineScope) {
        suspend fun callKind(kind: Int) {
        if (kind == 0) {
            // Each verification send starts one second after invoke is called. Because delay can
            // be cancelled, cancelling the calling coroutine during this wait stops the send
            // before any request is built.
            delay(1000)
            val body = VerifyEmailBody(email)
            val onSuccess = DeleteUserResultHandler(context, scope, 1)
            val onError = ErrorHandler(context, 21)
            ApiSetup.prepare()
            // The continuation is resumed once the request job completes.
            suspendCoroutine<Unit> { cont ->
                ApiSession.touch()
                val request = ApiRequest("User", null, "verifyEmail", body, null, 4054)
                val successCallback = ResponseCallback(1, onSuccess)
                val errorCallback = ResponseCallback(2, onError)
                val call = ApiCall(request, null)
                val httpRequest = HttpRequest(
                    request.path,
                    request.method,
                    request.body,
                    request.headers,
                    request.query,
                    128
                )
                httpRequest.mode = RequestMode.DEFAULT
                // The request runs on GlobalScope, so it is not a child of the caller and keeps
                // going if the caller is cancelled. invokeOnCompletion resumes the caller once the
                // job ends, whether it finishes normally, fails or is cancelled.
                GlobalScope.launch(
                    block = RequestLauncher(httpRequest, call, errorCallback, successCallback, null, 15)
                ).invokeOnCompletion { cont.resume(Unit) }
            }
        } else {
            // This call is not wrapped in suspendCoroutine, so invoke returns as soon as
            // getCartSummary returns. Handling the result is left to the two callbacks passed in.
            CartRepository.instance.getCartSummary(
                CartSummaryCallback(email, scope, context, 26),
                NoticeCallback(context, 0)
            )
        }
        }
        callKind(kind)
    }
}
