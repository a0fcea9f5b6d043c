package app.retry

import cloud.CloudTarget
import com.google.gson.Gson
import com.selvovo.android.core.client.models.ProductDetail
import com.selvovo.android.core.client.models.ProductReviews
import common.ValuePair
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.LogHelpers
import okhttp3.ResponseBody
import policy.RetryPolicy
import retrofit2.Response
import session.CloudAction
import session.CloudSession
import tracing.DebugLog
import transport.CloudRequester

// Part of the retry logic for cloud calls. This excerpt holds the retry loops for the
// product detail and product reviews requests, which back off and retry on a 570 response.
class CloudCallRetry(
    val args: ValuePair<RetryPolicy?, Type?>,
    val target: CloudTarget,
    val onError: (Any?) -> Unit,
    val onSuccess: (Any?) -> Unit,
) {

    /**
     * Sends the product detail request, retrying on 570. The result goes to onSuccess or onError
     * on the main dispatcher.
     */
    suspend fun retryProductDetail() {
        // The retry policy must be set; its values are the constants below.
        args.first!!
        // The first wait is 75 ms (50 × 1.5). Each retry multiplies it by 1.5 and truncates, so
        // the waits are 75, 112 and 168 ms.
        var delayMs = (BASE_DELAY_MS * BACKOFF_FACTOR).toLong()
        val maxRetries = MAX_RETRIES
        var tryCount = 0
        while (true) {
            LogHelpers.logWithNumber("SelraRenObject.call current try count: ", tryCount, "message")
            // A failure while readying the session or sending the request ends the loop at once.
            // Only a 570 response is retried.
            val result = runCatching {
                CloudSession.ensureReady()
                CloudRequester.request(CloudAction.CALL, ValuePair(target.id, args))
            }
            if (result.isFailure) {
                val error = result.exceptionOrNull()
                LogHelpers.logWithText("SelraRenObject.call exception: ", error?.message, "message")
                withContext(Dispatchers.Main) { onError(error) }
                return
            }
            try {
                val response: Response<ResponseBody>? = result.getOrNull()
                if (response == null) {
                    withContext(Dispatchers.Main) { onError(null) }
                    return
                }
                val raw = response.raw()
                if (raw.isSuccessful) {
                    // Without a type in args, the body is parsed as ProductDetail. A null body
                    // makes Gson return null, so onSuccess can receive null.
                    val type: Type = args.second ?: ProductDetail::class.java
                    val body = response.body()?.string()
                    withContext(Dispatchers.Main) { onSuccess(Gson().fromJson<Any>(body, type)) }
                    return
                }
                // Any other failed status is reported at once with the Response itself, not an
                // exception.
                if (raw.code != RETRY_STATUS_CODE) {
                    withContext(Dispatchers.Main) { onError(response) }
                    return
                }
                args.first!!
                // This is reached after a 570 on the fourth request (the first call plus
                // MAX_RETRIES retries). That last 570 response goes to onError.
                if (tryCount == MAX_RETRIES) {
                    DebugLog.log("SelraRenObject.call reached max retry count = $tryCount and return exception")
                    withContext(Dispatchers.Main) { onError(response) }
                    return
                }
                DebugLog.log("SelraRenObject.call delay($delayMs millisecond) for attempt new request")
                delay(delayMs)
                args.first!!
                delayMs = (delayMs * BACKOFF_FACTOR).toLong()
                if (tryCount == maxRetries) return
                tryCount++
            } catch (e: Exception) {
                LogHelpers.logWithText("SelraRenObject.call exception: ", e.message, "message")
                withContext(Dispatchers.Main) { onError(e) }
                return
            }
        }
    }

    /**
     * Same loop as retryProductDetail, but the body is parsed as ProductReviews by default.
     */
    suspend fun retryProductReviews() {
        // The retry policy must be set; its values are the constants below.
        args.first!!
        var delayMs = (BASE_DELAY_MS * BACKOFF_FACTOR).toLong()
        val maxRetries = MAX_RETRIES
        var tryCount = 0
        while (true) {
            LogHelpers.logWithNumber("SelraRenObject.call current try count: ", tryCount, "message")
            val result = runCatching {
                CloudSession.ensureReady()
                CloudRequester.request(CloudAction.CALL, ValuePair(target.id, args))
            }
            if (result.isFailure) {
                val error = result.exceptionOrNull()
                LogHelpers.logWithText("SelraRenObject.call exception: ", error?.message, "message")
                withContext(Dispatchers.Main) { onError(error) }
                return
            }
            try {
                val response: Response<ResponseBody>? = result.getOrNull()
                if (response == null) {
                    withContext(Dispatchers.Main) { onError(null) }
                    return
                }
                val raw = response.raw()
                if (raw.isSuccessful) {
                    // Without a type in args, the body is parsed as ProductReviews. A null body
                    // gives onSuccess a null result.
                    val type: Type = args.second ?: ProductReviews::class.java
                    val body = response.body()?.string()
                    withContext(Dispatchers.Main) { onSuccess(Gson().fromJson<Any>(body, type)) }
                    return
                }
                // Other failed statuses go to onError as the Response, without retrying.
                if (raw.code != RETRY_STATUS_CODE) {
                    withContext(Dispatchers.Main) { onError(response) }
                    return
                }
                args.first!!
                if (tryCount == MAX_RETRIES) {
                    DebugLog.log("SelraRenObject.call reached max retry count = $tryCount and return exception")
                    withContext(Dispatchers.Main) { onError(response) }
                    return
                }
                DebugLog.log("SelraRenObject.call delay($delayMs millisecond) for attempt new request")
                delay(delayMs)
                args.first!!
                delayMs = (delayMs * BACKOFF_FACTOR).toLong()
                if (tryCount == maxRetries) return
                tryCount++
            } catch (e: Exception) {
                LogHelpers.logWithText("SelraRenObject.call exception: ", e.message, "message")
                withContext(Dispatchers.Main) { onError(e) }
                return
            }
        }
    }

    companion object {
        private const val BASE_DELAY_MS = 50L
        private const val BACKOFF_FACTOR = 1.5
        private const val MAX_RETRIES = 3

        // Status code on which the call is retried
        private const val RETRY_STATUS_CODE = 570
    }
}
