package app.retry

import clients.CloudClient
import com.selvovo.android.core.client.models.PointLogsResponse
import app.net.retrofit.HttpResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import remote.CloudCaller
import reporting.ErrorReporter
import requests.CallRequest
import session.CallType
import app.rio.DelayProvider
import unnamed.ReasonCodes
import java.lang.reflect.Type

/**
 * Every path through the retry loops requires request.retryPolicy to be non-null. Callbacks always
 * run on Dispatchers.Main, and each loop invokes exactly one of them once.
 */
class CloudCallRetry(
    val attemptLimit: Int,
    val request: CallRequest,
    val client: CloudClient,
    val owner: Any,
    val responseHandler: Any
) {

    // Each value of attemptLimit selects one of the suspend bodies held by this class.
    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(result: Any?): Any? = when (attemptLimit) {
        // Value 0 and every value outside 1..28 (including negatives) run the same retry loop. The
        // two loops differ only in the fallback response type.
        0 -> retryCloudApi(owner as (Any?) -> Unit)
        1 -> invokeVariant1(result)
        2 -> invokeVariant2(result)
        3 -> invokeVariant3(result)
        4 -> invokeVariant4(result)
        5 -> invokeVariant5(result)
        6 -> invokeVariant6(result)
        7 -> invokeVariant7(result)
        8 -> invokeVariant8(result)
        9 -> invokeVariant9(result)
        10 -> invokeVariant10(result)
        11 -> invokeVariant11(result)
        12 -> invokeVariant12(result)
        13 -> invokeVariant13(result)
        14 -> invokeVariant14(result)
        15 -> invokeVariant15(result)
        16 -> invokeVariant16(result)
        17 -> invokeVariant17(result)
        18 -> invokeVariant18(result)
        19 -> invokeVariant19(result)
        20 -> invokeVariant20(result)
        21 -> invokeVariant21(result)
        22 -> invokeVariant22(result)
        23 -> invokeVariant23(result)
        24 -> invokeVariant24(result)
        25 -> invokeVariant25(result)
        26 -> invokeVariant26(result)
        27 -> invokeVariant27(result)
        28 -> invokeVariant28(result)
        else -> retryCloudCallDelegate(owner as (Any?) -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun retryCloudApi(api: (Any?) -> Unit) {
        // The first wait already includes one multiplication. For example, initialDelayMillis 1000
        // with backoffMultiplier 2 waits 2000 ms, then 4000, then 8000.
        var currentDelay = (request.retryPolicy!!.initialDelayMillis * request.retryPolicy!!.backoffMultiplier).toLong()

        // The range is inclusive, so there are up to maxRetryCount + 1 calls. A value of 0 makes
        // one call, and a negative value skips the loop, so api is never invoked.
        for (currentAttempt in 0..request.retryPolicy!!.maxRetryCount) {
            ErrorReporter.log("SelraRenObject.call current try count: $currentAttempt")
            // A failure from the wait or the call ends the loop at once and is not retried.
            val callResult = runCatching {
                DelayProvider.await()
                CloudCaller.call(CallType.CALL, CallRequest(client.endpoint, request)) as HttpResult<*>?
            }

            if (callResult.isSuccess) {
                // This try also covers the Main-thread callbacks, so an exception thrown by
                // handler or api is passed to api as the exception.
                try {
                    val attempt = callResult.getOrNull()
                    if (attempt == null) {
                        withContext(Dispatchers.Main) { api(null) }
                        return
                    }

                    val response = attempt.response
                    if (response.isSuccessful) {
                        val type: Type = request.responseType ?: ReasonCodes::class.java
                        // The body is read to a string before switching to Main, so the callback
                        // receives text rather than an open stream.
                        val bodyText = (attempt.body as ResponseBody?)?.string()
                        val handler = responseHandler as (HttpResult<*>, Type, String?) -> Unit
                        withContext(Dispatchers.Main) { handler(attempt, type, bodyText) }
                        return
                    }

                    // Only this status is retried. Any other unsuccessful code goes straight to
                    // api without waiting.
                    if (response.code == RETRY_STATUS_CODE) {
                        // Once the last retry also gets the retry status, the HttpResult itself
                        // goes to api, not an exception.
                        if (currentAttempt == request.retryPolicy!!.maxRetryCount) {
                            ErrorReporter.log("SelraRenObject.call reached max retry count = $currentAttempt and return exception")
                            withContext(Dispatchers.Main) { api(attempt) }
                            return
                        }
                        ErrorReporter.log("SelraRenObject.call delay($currentDelay millisecond) for attempt new request")
                        delay(currentDelay)
                        // The delay grows only after a wait has been spent, and toLong converts
                        // each product to whole milliseconds.
                        currentDelay = (currentDelay * request.retryPolicy!!.backoffMultiplier).toLong()
                    } else {
                        withContext(Dispatchers.Main) { api(attempt) }
                        return
                    }
                } catch (e: Exception) {
                    ErrorReporter.log("SelraRenObject.call exception: ${e.message}")
                    withContext(Dispatchers.Main) { api(e) }
                    return
                }
            } else {
                val exception = callResult.exceptionOrNull()
                ErrorReporter.log("SelraRenObject.call exception: ${exception?.message}")
                withContext(Dispatchers.Main) { api(exception) }
                return
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun retryCloudCallDelegate(api: (Any?) -> Unit) {
        var currentDelay = (request.retryPolicy!!.initialDelayMillis * request.retryPolicy!!.backoffMultiplier).toLong()

        for (currentAttempt in 0..request.retryPolicy!!.maxRetryCount) {
            ErrorReporter.log("SelraRenObject.call current try count: $currentAttempt")
            val callResult = runCatching {
                DelayProvider.await()
                CloudCaller.call(CallType.CALL, CallRequest(client.endpoint, request)) as HttpResult<*>?
            }

            if (callResult.isSuccess) {
                try {
                    val response = callResult.getOrNull()
                    if (response == null) {
                        withContext(Dispatchers.Main) { api(null) }
                        return
                    }

                    val okHttpResponse = response.response
                    if (okHttpResponse.isSuccessful) {
                        // PointLogsResponse is used when the request gives no response type. The
                        // loop selected by 0 falls back to ReasonCodes instead.
                        val responseType: Type = request.responseType ?: PointLogsResponse::class.java
                        val responseBodyText = (response.body as ResponseBody?)?.string()
                        val handler = responseHandler as (HttpResult<*>, Type, String?) -> Unit
                        withContext(Dispatchers.Main) { handler(response, responseType, responseBodyText) }
                        return
                    }

                    if (okHttpResponse.code == RETRY_STATUS_CODE) {
                        if (currentAttempt == request.retryPolicy!!.maxRetryCount) {
                            ErrorReporter.log("SelraRenObject.call reached max retry count = $currentAttempt and return exception")
                            withContext(Dispatchers.Main) { api(response) }
                            return
                        }
                        ErrorReporter.log("SelraRenObject.call delay($currentDelay millisecond) for attempt new request")
                        delay(currentDelay)
                        currentDelay = (currentDelay * request.retryPolicy!!.backoffMultiplier).toLong()
                    } else {
                        withContext(Dispatchers.Main) { api(response) }
                        return
                    }
                } catch (e: Exception) {
                    ErrorReporter.log("SelraRenObject.call exception: ${e.message}")
                    withContext(Dispatchers.Main) { api(e) }
                    return
                }
            } else {
                val exception = callResult.exceptionOrNull()
                ErrorReporter.log("SelraRenObject.call exception: ${exception?.message}")
                withContext(Dispatchers.Main) { api(exception) }
                return
            }
        }
    }

    private companion object {
        // HTTP status on which a call is retried with a growing delay.
        const val RETRY_STATUS_CODE = 570
    }
}
