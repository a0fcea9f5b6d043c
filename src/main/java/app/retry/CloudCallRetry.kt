package app.retry

import call.CallGate
import app.rio.CallKind
import client.CloudClient
import com.selvovo.android.core.client.models.AddToMarketingListResponse
import com.selvovo.android.core.client.models.WishLists
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.ui.screens3.AppScreens
import okhttp3.Response
import okhttp3.ResponseBody
import request.CallRequest
import app.cloud.api.CallService

class CloudCallRetry(
    @JvmField val request: CallRequest,
    @JvmField val client: CloudClient,
    @JvmField val owner: Function1<*, *>,
    @JvmField val responseHandler: Function1<*, *>,
    @JvmField val variant: Int
) {

    private suspend fun callWishLists(): Any? {
        // The retry policy has to be set; it allows 3 retries, starting at 50 ms and growing by 1.5 each time.
        request.retryPolicy!!
        // Each `!!` throws `NullPointerException` out of this function when `retryPolicy` is null,
        // before any request is made and without reporting through `owner`.
        request.retryPolicy!!
        request.retryPolicy!!
        // The first wait is 75 ms, not 50: 50 * 1.5 = 75. Later waits are 112 and then 168 ms,
        // with fractions dropped by `toLong()`.
        var delayMillis = (50L * 1.5).toLong()
        // Attempts 0 to 3 make at most four requests with three waits between them.
        for (currentAttempt in 0..3) {
            AppScreens.log("SelraRenObject.call current try count: $currentAttempt")
            val result = runCatching {
                CallGate.awaitReady()
                CallService.execute(CallKind.CALL, CallRequest(client.config, request))
            }
            // A throw from `awaitReady` or `execute` ends the call at once and is never retried.
            if (result.isFailure) {
                val error = result.exceptionOrNull()
                AppScreens.log("SelraRenObject.call exception: ${error?.message}")
                withContext(Dispatchers.Main, ErrorReporterAlt(owner, error, null, 23))
                return Unit
            }
            try {
                val httpResult = result.getOrNull()
                if (httpResult == null) {
                    withContext(Dispatchers.Main, MissingResponseReporter(26, null, owner))
                    return Unit
                }
                val response: Response = httpResult.raw()
                if (response.isSuccessful) {
                    // A type set on the request wins; `WishLists` is only the fallback.
                    val responseType: Type = request.responseType ?: WishLists::class.java
                    val responseBody: ResponseBody? = httpResult.body()
                    // The body is read to text here, before switching to Main, so the handler on
                    // Main receives a string instead of an open stream.
                    val rawText = responseBody?.string()
                    withContext(Dispatchers.Main, ResponseParser(responseHandler, httpResult, responseType, rawText, null, 2))
                    return Unit
                }
                // Only status 570 leads to another attempt; every other failing status is reported
                // at once.
                if (response.code != 570) {
                    withContext(Dispatchers.Main, ErrorReporter(owner, httpResult, null, 1))
                    return Unit
                }
                request.retryPolicy!!
                // On the last attempt a 570 is reported instead of waiting again, so the loop
                // never ends without a report.
                if (currentAttempt == 3) {
                    AppScreens.log("SelraRenObject.call reached max retry count = $currentAttempt and return exception")
                    withContext(Dispatchers.Main, ErrorReporter(owner, httpResult, null, 0))
                    return Unit
                }
                AppScreens.log("SelraRenObject.call delay($delayMillis millisecond) for attempt new request")
                delay(delayMillis)
                request.retryPolicy!!
                delayMillis = (delayMillis * 1.5).toLong()
            } catch (error: Exception) {
                AppScreens.log("SelraRenObject.call exception: ${error.message}")
                withContext(Dispatchers.Main, ErrorReporterAlt(owner, error, null, 22))
                return Unit
            }
        }
        return Unit
    }

    private suspend fun callAddToMarketingList(): Any? {
        // The retry policy has to be set; it allows 3 retries, starting at 50 ms and growing by 1.5 each time.
        request.retryPolicy!!
        request.retryPolicy!!
        request.retryPolicy!!
        var delayMillis = (50L * 1.5).toLong()
        for (currentAttempt in 0..3) {
            AppScreens.log("SelraRenObject.call current try count: $currentAttempt")
            val result = runCatching {
                CallGate.awaitReady()
                CallService.execute(CallKind.CALL, CallRequest(client.config, request))
            }
            if (result.isFailure) {
                val error = result.exceptionOrNull()
                AppScreens.log("SelraRenObject.call exception: ${error?.message}")
                withContext(Dispatchers.Main, ErrorReporterAlt(owner, error, null, 25))
                return Unit
            }
            try {
                val httpResult = result.getOrNull()
                if (httpResult == null) {
                    withContext(Dispatchers.Main, MissingResponseReporter(27, null, owner))
                    return Unit
                }
                val response: Response = httpResult.raw()
                if (response.isSuccessful) {
                    // A type set on the request wins; `AddToMarketingListResponse` is only the
                    // fallback.
                    val responseType: Type = request.responseType ?: AddToMarketingListResponse::class.java
                    val responseBody: ResponseBody? = httpResult.body()
                    val rawText = responseBody?.string()
                    withContext(Dispatchers.Main, ResponseParser(responseHandler, httpResult, responseType, rawText, null, 3))
                    return Unit
                }
                // Same rule as `callWishLists`: only 570 is retried, but failures go to
                // `FailedResponseReporter`.
                if (response.code != 570) {
                    withContext(Dispatchers.Main, FailedResponseReporter(owner, httpResult, null, 1))
                    return Unit
                }
                request.retryPolicy!!
                if (currentAttempt == 3) {
                    AppScreens.log("SelraRenObject.call reached max retry count = $currentAttempt and return exception")
                    withContext(Dispatchers.Main, FailedResponseReporter(owner, httpResult, null, 0))
                    return Unit
                }
                AppScreens.log("SelraRenObject.call delay($delayMillis millisecond) for attempt new request")
                delay(delayMillis)
                request.retryPolicy!!
                delayMillis = (delayMillis * 1.5).toLong()
            } catch (error: Exception) {
                AppScreens.log("SelraRenObject.call exception: ${error.message}")
                withContext(Dispatchers.Main, ErrorReporterAlt(owner, error, null, 24))
                return Unit
            }
        }
        return Unit
    }
}
