package app.retry

import app.cloud.api.SelraRenManager
import app.rio.CallKind
import cloudcall.CallPreparation
import cloudobject.CloudObject
import cloudrequest.CallRequest
import com.selvovo.android.core.client.models.SearchProduct
import com.selvovo.android.core.client.models.SimilarProducts
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.AppLog
import similar.SimilarProductsCallback

/**
 * Retry handling for cloud calls. This file holds the retry loops for
 * search products and similar products, with their backoff and error paths.
 * A call is retried only while the server answers with status 570.
 */

suspend fun callSearchProducts(
    callRequest: CallRequest,
    cloudObject: CloudObject,
    callback: SearchProductsCallback,
    responseParser: ResponseParser,
) {
    // A retry policy is required; its limits are fixed values.
    callRequest.retryPolicy!!
    val maxAttempts = 3
    // The first wait is 75 ms. Each retry multiplies it by 1.5 and truncates, giving waits of 75,
    // 112 and 168 ms.
    var delayMillis = (50L * 1.5).toLong()

    // Attempts run from 0 through 3 inclusive: one first request plus up to three retries, so four
    // requests at most.
    for (attemptCount in 0..maxAttempts) {
        AppLog.log("SelraRenObject.call current try count: $attemptCount")
        // If prepare or execute throws, the loop ends at once through onFailure. That case is
        // never retried.
        val result = runCatching {
            CallPreparation.prepare()
            SelraRenManager.execute(CallKind.CALL, CallRequest(cloudObject.name, callRequest))
        }
        if (result.isFailure) {
            val error = result.exceptionOrNull()
            AppLog.log("SelraRenObject.call exception: ${error?.message}")
            withContext(Dispatchers.Main) { callback.onFailure(error) }
            return
        }
        try {
            val httpResult = result.getOrNull()
            if (httpResult == null) {
                withContext(Dispatchers.Main) { callback.onNoResponse() }
                return
            }
            if (httpResult.isSuccessful) {
                val type: Type = callRequest.responseType ?: Array<SearchProduct>::class.java
                // The body is read on the current dispatcher, before switching to Main for the
                // parser.
                val body = httpResult.body()?.string()
                withContext(Dispatchers.Main) { responseParser.onSuccess(httpResult, type, body) }
                return
            }
            // Only status 570 is retried. Any other unsuccessful code is reported once through
            // onHttpError.
            if (httpResult.code() != 570) {
                withContext(Dispatchers.Main) { callback.onHttpError(httpResult) }
                return
            }
            callRequest.retryPolicy!!
            // After the fourth 570 there is no further wait, and that last response goes to
            // onRetryLimitReached.
            if (attemptCount == maxAttempts) {
                AppLog.log("SelraRenObject.call reached max retry count = $attemptCount and return exception")
                withContext(Dispatchers.Main) { callback.onRetryLimitReached(httpResult) }
                return
            }
            AppLog.log("SelraRenObject.call delay($delayMillis millisecond) for attempt new request")
            delay(delayMillis)
            callRequest.retryPolicy!!
            delayMillis = (delayMillis.toDouble() * 1.5).toLong()
        } catch (e: Exception) {
            // This also catches exceptions thrown by the callbacks called inside the try block,
            // and reports them through onFailure.
            AppLog.log("SelraRenObject.call exception: ${e.message}")
            withContext(Dispatchers.Main) { callback.onFailure(e) }
            return
        }
    }
}

/**
 * This is the same retry loop as callSearchProducts. Only the callback type and the default
 * response type, SimilarProducts, differ.
 */
suspend fun callSimilarProducts(
    callRequest: CallRequest,
    cloudObject: CloudObject,
    callback: SimilarProductsCallback,
    responseParser: ResponseParser,
) {
    // A retry policy is required; its limits are fixed values.
    callRequest.retryPolicy!!
    val maxAttempts = 3
    var delayMillis = (50L * 1.5).toLong()

    // At most four requests are made, with waits of 75, 112 and 168 ms between them.
    for (attemptCount in 0..maxAttempts) {
        AppLog.log("SelraRenObject.call current try count: $attemptCount")
        val result = runCatching {
            CallPreparation.prepare()
            SelraRenManager.execute(CallKind.CALL, CallRequest(cloudObject.name, callRequest))
        }
        if (result.isFailure) {
            val error = result.exceptionOrNull()
            AppLog.log("SelraRenObject.call exception: ${error?.message}")
            withContext(Dispatchers.Main) { callback.onFailure(error) }
            return
        }
        try {
            val httpResult = result.getOrNull()
            if (httpResult == null) {
                withContext(Dispatchers.Main) { callback.onNoResponse() }
                return
            }
            if (httpResult.isSuccessful) {
                val type: Type = callRequest.responseType ?: SimilarProducts::class.java
                val body = httpResult.body()?.string()
                withContext(Dispatchers.Main) { responseParser.onSuccess(httpResult, type, body) }
                return
            }
            if (httpResult.code() != 570) {
                withContext(Dispatchers.Main) { callback.onHttpError(httpResult) }
                return
            }
            callRequest.retryPolicy!!
            if (attemptCount == maxAttempts) {
                AppLog.log("SelraRenObject.call reached max retry count = $attemptCount and return exception")
                withContext(Dispatchers.Main) { callback.onRetryLimitReached(httpResult) }
                return
            }
            AppLog.log("SelraRenObject.call delay($delayMillis millisecond) for attempt new request")
            delay(delayMillis)
            callRequest.retryPolicy!!
            delayMillis = (delayMillis.toDouble() * 1.5).toLong()
        } catch (e: Exception) {
            AppLog.log("SelraRenObject.call exception: ${e.message}")
            withContext(Dispatchers.Main) { callback.onFailure(e) }
            return
        }
    }
}
