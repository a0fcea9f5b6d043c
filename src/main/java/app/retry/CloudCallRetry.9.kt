package app.retry

import app.cloud.CloudCallDelegate
import app.cloud.api.CallService
import app.logging.BridgeLog
import app.request.CallRequest
import app.rio.CallKind
import app.rio.CloudSession
import app.cloud.api.SelraRenManager
import com.selvovo.android.core.client.models.BtcProductsResponse
import com.selvovo.android.core.client.models.SubscribeResponse
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

// Retry loops that re-issue a cloud call with a growing delay while the server
// answers with the retry status code, then hand the outcome to the callback on
// the main thread.
class CloudCallRetry(
    val request: CallRequest,
    val service: CallService,
    val callback: CloudCallDelegate,
    val handler: ResponseHandler
) {

    private suspend fun callSubscribe() {
        // The retry policy must be present; its limits are fixed.
        request.retryPolicy!!
        val maxRetryCount = MAX_RETRY_COUNT
        // The first wait is already one factor up from the base: 50 * 1.5 = 75 ms, not 50 ms.
        var currentDelay = (INITIAL_DELAY_MS * DELAY_FACTOR).toLong()
        var tryCount = 0
        while (true) {
            BridgeLog.print("SelraRenObject.call current try count: $tryCount")
            // A failure while waiting for the session or sending the call goes straight to onError
            // and is never retried.
            val result = runCatching {
                CloudSession.awaitReady()
                SelraRenManager.execute(CallKind.CALL, CallRequest(service.methodName, request))
            }
            if (result.isFailure) {
                val error = result.exceptionOrNull()
                BridgeLog.print("SelraRenObject.call exception: ${error?.message}")
                withContext(Dispatchers.Main) { callback.onError(error) }
                return
            }
            // Exceptions from reading the body or from the callbacks also end the loop through
            // onError.
            try {
                val response: Response<ResponseBody>? = result.getOrNull()
                if (response == null) {
                    withContext(Dispatchers.Main) { callback.onNoResponse() }
                    return
                }
                if (response.isSuccessful) {
                    // Without a response type on the request, the body is handled as a
                    // SubscribeResponse.
                    val type: Type = request.responseType ?: SubscribeResponse::class.java
                    // The body is read here, before switching to the main thread, so the stream
                    // read stays off the main thread; it can be read only once.
                    val body = response.body()?.string()
                    withContext(Dispatchers.Main) { handler.handle(response, type, body) }
                    return
                }
                // Only the retry status leads to another attempt; any other unsuccessful code ends
                // the loop at once.
                if (response.code() != RETRY_STATUS_CODE) {
                    withContext(Dispatchers.Main) { callback.onFailure(response) }
                    return
                }
                request.retryPolicy!!
                // tryCount counts retries already sent, so with a limit of 3 the call goes out at
                // most four times before the last retry response goes to onFailure.
                if (tryCount == MAX_RETRY_COUNT) {
                    BridgeLog.print("SelraRenObject.call reached max retry count = $tryCount and return exception")
                    withContext(Dispatchers.Main) { callback.onFailure(response) }
                    return
                }
                BridgeLog.print("SelraRenObject.call delay($currentDelay millisecond) for attempt new request")
                delay(currentDelay)
                request.retryPolicy!!
                // Waits grow by 1.5 and truncate to whole milliseconds: 75, 112, 168 ms across the
                // three retries.
                currentDelay = (currentDelay * DELAY_FACTOR).toLong()
                if (tryCount == maxRetryCount) {
                    return
                }
                tryCount++
            } catch (e: Exception) {
                BridgeLog.print("SelraRenObject.call exception: ${e.message}")
                withContext(Dispatchers.Main) { callback.onError(e) }
                return
            }
        }
    }

    /**
     * Works like callSubscribe, except that the default response type is BtcProductsResponse.
     */
    private suspend fun callBtcProducts() {
        // The retry policy must be present; its limits are fixed.
        request.retryPolicy!!
        val maxRetryCount = MAX_RETRY_COUNT
        var currentDelay = (INITIAL_DELAY_MS * DELAY_FACTOR).toLong()
        var tryCount = 0
        while (true) {
            BridgeLog.print("SelraRenObject.call current try count: $tryCount")
            val result = runCatching {
                CloudSession.awaitReady()
                SelraRenManager.execute(CallKind.CALL, CallRequest(service.methodName, request))
            }
            if (result.isFailure) {
                val error = result.exceptionOrNull()
                BridgeLog.print("SelraRenObject.call exception: ${error?.message}")
                withContext(Dispatchers.Main) { callback.onError(error) }
                return
            }
            try {
                val response: Response<ResponseBody>? = result.getOrNull()
                if (response == null) {
                    withContext(Dispatchers.Main) { callback.onNoResponse() }
                    return
                }
                if (response.isSuccessful) {
                    val type: Type = request.responseType ?: BtcProductsResponse::class.java
                    val body = response.body()?.string()
                    withContext(Dispatchers.Main) { handler.handle(response, type, body) }
                    return
                }
                if (response.code() != RETRY_STATUS_CODE) {
                    withContext(Dispatchers.Main) { callback.onFailure(response) }
                    return
                }
                request.retryPolicy!!
                if (tryCount == MAX_RETRY_COUNT) {
                    BridgeLog.print("SelraRenObject.call reached max retry count = $tryCount and return exception")
                    withContext(Dispatchers.Main) { callback.onFailure(response) }
                    return
                }
                BridgeLog.print("SelraRenObject.call delay($currentDelay millisecond) for attempt new request")
                delay(currentDelay)
                request.retryPolicy!!
                currentDelay = (currentDelay * DELAY_FACTOR).toLong()
                if (tryCount == maxRetryCount) {
                    return
                }
                tryCount++
            } catch (e: Exception) {
                BridgeLog.print("SelraRenObject.call exception: ${e.message}")
                withContext(Dispatchers.Main) { callback.onError(e) }
                return
            }
        }
    }

    private companion object {
        // Server status that asks the client to send the call again.
        const val RETRY_STATUS_CODE = 570
        /**
         * Number of retries after the first call, not the total number of calls.
         */
        const val MAX_RETRY_COUNT = 3
        const val INITIAL_DELAY_MS = 50L
        const val DELAY_FACTOR = 1.5
    }
}
