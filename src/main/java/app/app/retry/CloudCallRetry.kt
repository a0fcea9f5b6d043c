package app.retry

import api.CallRequest
import app.rio.CallKind
import app.rio.DelayProvider
import client.CloudClient
import com.selvovo.android.core.client.models.BarcodeProduct
import com.selvovo.android.core.client.models.HomepageProducts
import app.cloud.CloudCallDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import app.ui.screens3.AppScreens
import app.cloud.api.SelraRenManager
import java.lang.reflect.Type

/**
 * Runs one cloud call and retries only on HTTP 570, waiting longer before each retry. Every
 * outcome is handed to a callback on the main dispatcher. On success, responseHandler must be a
 * CloudApi.
 */
class CloudCallRetry(
    val request: CallRequest,
    val client: CloudClient,
    val owner: Any,
    val responseHandler: Any,
) {

    private suspend fun executeHomepage() {
        // The cast throws before any request is sent if owner is not a FailureLogger.
        val listener = owner as FailureLogger
        var attempt = 0
        // the retry policy has to be set on the request
        request.retryPolicy!!
        // The first wait is 75 ms (50 × 1.5).
        var delayMillis = (50L * 1.5).toLong()

        while (true) {
            AppScreens.log("SelraRenObject.call current try count: $attempt")
            // This covers failures of the call itself. Errors raised while handling the response
            // are caught below and reported with 10 instead of 11.
            val result = runCatching {
                DelayProvider.prepare()
                SelraRenManager.execute(CallKind.CALL, CallRequest(client.config, request)) as Response<*>?
            }

            // the call itself failed
            if (result.isFailure) {
                val error = result.exceptionOrNull()
                AppScreens.log("SelraRenObject.call exception: ${error?.message}")
                withContext(Dispatchers.Main, ErrorCallbackJob(listener, error, null, 11))
                return
            }

            try {
                val httpResult = result.getOrNull()
                if (httpResult == null) {
                    withContext(Dispatchers.Main, NullBodyLambda(20, null, listener))
                    return
                }
                val response = httpResult.raw()

                // status code 2xx
                if (response.isSuccessful) {
                    // If the request names no response type, the body is parsed as
                    // HomepageProducts.
                    val bodyClass = (request.responseType as Type?) ?: HomepageProducts::class.java
                    // string() reads the whole body here, before switching to Main, and consumes
                    // it, so the body cannot be read again later.
                    val rawBody = (httpResult.body() as ResponseBody?)?.string()
                    withContext(Dispatchers.Main, HeadersFetchContinuation(responseHandler as CloudApi, httpResult, bodyClass, rawBody, null, 26))
                    return
                }

                // only status 570 is retried
                if (response.code != 570) {
                    // This passes 1, while an exhausted run of 570 responses passes 0, so the two
                    // cases reach the listener differently.
                    withContext(Dispatchers.Main, BodyTextSuspendB(listener, httpResult, null, 1))
                    return
                }

                // status 570
                if (attempt == 3) {
                    // Attempts 0 to 3 give four calls in total before giving up.
                    AppScreens.log("SelraRenObject.call reached max retry count = $attempt and return exception")
                    withContext(Dispatchers.Main, BodyTextSuspendB(listener, httpResult, null, 0))
                    return
                }

                AppScreens.log("SelraRenObject.call delay($delayMillis millisecond) for attempt new request")
                delay(delayMillis)
                // The waits grow 75 → 112 → 168 ms, truncated at each step.
                delayMillis = (delayMillis * 1.5).toLong()
                // last attempt reached
                if (attempt == 3) return
                attempt += 1
            } catch (e: Exception) {
                AppScreens.log("SelraRenObject.call exception: ${e.message}")
                withContext(Dispatchers.Main, ErrorCallbackJob(listener, e, null, 10))
                return
            }
        }
    }

    /**
     * This is the same retry flow as executeHomepage. The owner must be a CloudCallDelegate, the
     * default body type is BarcodeProduct, and it uses its own error codes.
     */
    private suspend fun executeBarcode() {
        val listener = owner as CloudCallDelegate
        var attempt = 0
        // the retry policy has to be set on the request
        request.retryPolicy!!
        var delayMillis = (50L * 1.5).toLong()

        while (true) {
            AppScreens.log("SelraRenObject.call current try count: $attempt")
            val result = runCatching {
                DelayProvider.prepare()
                SelraRenManager.execute(CallKind.CALL, CallRequest(client.config, request)) as Response<*>?
            }

            // the call itself failed
            if (result.isFailure) {
                val error = result.exceptionOrNull()
                AppScreens.log("SelraRenObject.call exception: ${error?.message}")
                withContext(Dispatchers.Main, ErrorCallbackJob(listener, error, null, 13))
                return
            }

            try {
                val httpResult = result.getOrNull()
                if (httpResult == null) {
                    withContext(Dispatchers.Main, NullBodyLambda(21, null, listener))
                    return
                }
                val response = httpResult.raw()

                // status code 2xx
                if (response.isSuccessful) {
                    val bodyClass = (request.responseType as Type?) ?: BarcodeProduct::class.java
                    val rawBody = (httpResult.body() as ResponseBody?)?.string()
                    withContext(Dispatchers.Main, HeadersFetchContinuation(responseHandler as CloudApi, httpResult, bodyClass, rawBody, null, 27))
                    return
                }

                // only status 570 is retried
                if (response.code != 570) {
                    withContext(Dispatchers.Main, BodyTextSuspendSecond(listener, httpResult, null, 1))
                    return
                }

                // status 570
                if (attempt == 3) {
                    AppScreens.log("SelraRenObject.call reached max retry count = $attempt and return exception")
                    withContext(Dispatchers.Main, BodyTextSuspendSecond(listener, httpResult, null, 0))
                    return
                }

                AppScreens.log("SelraRenObject.call delay($delayMillis millisecond) for attempt new request")
                delay(delayMillis)
                delayMillis = (delayMillis * 1.5).toLong()
                // last attempt reached
                if (attempt == 3) return
                attempt += 1
            } catch (e: Exception) {
                AppScreens.log("SelraRenObject.call exception: ${e.message}")
                withContext(Dispatchers.Main, ErrorCallbackJob(listener, e, null, 12))
                return
            }
        }
    }
}
