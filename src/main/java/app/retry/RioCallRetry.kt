/*
 * Runs one remote call through CallService with retries, then passes the outcome to one of two
 * callbacks on the main dispatcher. run() makes up to maxRetries + 1 attempts, and only a response
 * with code 570 leads to another attempt, after a wait that grows by the policy factor each time.
 * A successful body is parsed with Gson into the request's type or, if that is null, a type chosen
 * by kind, and goes to service. Exceptions, null responses, other codes and exhausted retries go
 * to client, and each path returns right after its callback, so at most one callback fires per
 * run.
 */
package app.retry

import app.rio.CallKind
import call.CallSetup
import app.cloud.api.CallService
import com.google.gson.Gson
import com.selvovo.android.core.client.models.LastPurchasedItemsResponse
import com.selvovo.android.core.client.models.SendDeviceTokenResponse
import com.selvovo.android.core.client.models.User
import com.selvovo.android.core.client.models.VerificationEmailResponse
import com.selvovo.android.core.client.models.VerifyEmailResponse
import com.selvovo.android.core.client.models.WishListWithProducts
import com.selvovo.android.core.client.models.WishLists
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.ui.screens3.AppScreens
import model.CallRequest
import policy.RetryPolicy
import remote.CallTarget

/**
 * params.first holds the retry policy and must be non-null, since run() dereferences it with !!;
 * params.second is an optional response type.
 */
class RioCallRetry(
    private val params: CallRequest<RetryPolicy?, Type?>,
    private val request: CallTarget,
    private val client: (Any?) -> Unit,
    private val service: (Any?) -> Unit,
    private val kind: Int,
) {

    /**
     * Class objects used as fallback Gson types when no response type is given.
     */
    private companion object Ids {

        private val verificationEmailType = VerificationEmailResponse::class.java
        private val userType = User::class.java

        private val sendDeviceTokenType = SendDeviceTokenResponse::class.java

        private val verifyEmailType = VerifyEmailResponse::class.java
        private val lastPurchasedType = LastPurchasedItemsResponse::class.java
        private val wishListsType = WishLists::class.java
        private val wishListWithProductsType = WishListWithProducts::class.java
    }


    suspend fun run() {
        // The first wait is already scaled once, e.g. initialDelay 100 and factor 2 give 200 ms,
        // then 400, then 800.
        var delay = (params.first!!.initialDelay * params.first!!.factor).toLong()

        // Inclusive range, so maxRetries 3 gives attempts 0 to 3, four calls in all.
        for (attempts in 0..params.first!!.maxRetries) {
            AppScreens.logVerbose("SelraRenObject.call current try count: $attempts")

            // awaitReady sits inside runCatching, so a setup failure is reported to client without
            // a retry.
            val rioResult = runCatching {
                CallSetup.awaitReady()
                CallService.execute(
                    CallKind.CALL,
                    CallRequest(
                        request.endpoint,
                        params
                    )
                )
            }

            if (rioResult.isFailure) {
                val exception = rioResult.exceptionOrNull()
                AppScreens.logVerbose("SelraRenObject.call exception: ${exception?.message}")

                withContext(Dispatchers.Main) { client(exception) }

                return
            }

            try {
                val response = rioResult.getOrNull()

                if (response == null) {
                    withContext(Dispatchers.Main) { client(null) }

                    return
                }

                if (response.isSuccessful) {
                    // Without an explicit response type, each call kind parses into its own model.
                    val type: Type = params.second ?: when (kind) {
                        0, 6 -> userType
                        1 -> wishListWithProductsType
                        2, 7 -> wishListsType
                        3 -> lastPurchasedType
                        4 -> sendDeviceTokenType
                        5 -> verificationEmailType
                        else -> verifyEmailType
                    }
                    // The body is read as text before the switch to the main dispatcher.
                    val data = response.body()?.string()

                    // A Gson parse error thrown here is caught below and reported to client.
                    withContext(Dispatchers.Main) { service(Gson().fromJson<Any?>(data, type)) }

                    return
                }

                // Only code 570 is retried; any other failure is reported at once.
                if (response.code() != 570) {
                    withContext(Dispatchers.Main) { client(response) }

                    return
                }

                // A 570 on the last attempt reaches client as the response itself, not as an
                // exception.
                if (attempts == params.first!!.maxRetries) {
                    AppScreens.logVerbose("SelraRenObject.call reached max retry count = $attempts and return exception")

                    withContext(Dispatchers.Main) { client(response) }

                    return
                }

                AppScreens.logVerbose("SelraRenObject.call delay($delay millisecond) for attempt new request")

                delay(delay)

                // toLong truncates, e.g. 200 ms with factor 1.5 gives 300, and 250 with 1.5 gives
                // 375.
                delay = (delay * params.first!!.factor).toLong()
            } catch (ex: Exception) {
                AppScreens.logVerbose("SelraRenObject.call exception: ${ex.message}")

                withContext(Dispatchers.Main) { client(ex) }

                return
            }
        }
    }
}
