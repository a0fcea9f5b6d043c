package app.retry

import app.rio.CallKind
import app.call.CloudSession
import app.cloud.CloudClient
import app.cloud.api.CloudManager
import app.log.AppLogger
import app.request.CallRequest
import com.selvovo.android.core.client.models.Brands
import com.selvovo.android.core.client.models.CategoryTree
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Retries a cloud call with a growing delay while the server answers with status 570,
// until the attempt limit is reached. Results and errors are handed over on the main thread.
class CloudCallRetry(
    private val request: CallRequest,
    private val client: CloudClient,
    private val responseHandler: CloudApi,
    private val completionHandler: CloudCallCallback
) {
    /**
     * Fetches with Brands as the default response type; each path ends with a handler call on the
     * main thread.
     */
    private suspend fun retryBrands() {
        // The retry policy has to be present; the backoff values themselves are fixed.
        request.retryPolicy!!
        val maxAttempts = 3
        // Starts at 75 ms; each retry multiplies by 1.5 and truncates, so the waits are 75, 112
        // and 168 ms.
        var delayTime = (50L * 1.5).toLong()
        // The range is inclusive, so there are up to four calls: the first one plus three retries.
        for (attempts in 0..maxAttempts) {
            AppLogger.logVerbose("SelraRenObject.call current try count: $attempts")
            val callResult = runCatching {
                // The session is prepared again before every attempt, not once per run.
                CloudSession.prepare()
                CloudManager.call(CallKind.CALL, CallRequest(client.requestData, request))
            }
            if (callResult.isFailure) {
                val error = callResult.exceptionOrNull()
                AppLogger.logVerbose("SelraRenObject.call exception: ${error?.message}")
                withContext(Dispatchers.Main) {
                    completionHandler.onError(error)
                }
                return
            }
            try {
                val result = callResult.getOrNull()
                if (result == null) {
                    withContext(Dispatchers.Main) {
                        completionHandler.onEmptyResponse()
                    }
                    return
                }

                if (result.httpResponse.isSuccessful) {
                    val className: Type = request.responseType ?: Brands::class.java
                    // The body is read before switching threads, so only toObject runs on the main
                    // thread.
                    val json = result.responseBody?.string()
                    withContext(Dispatchers.Main) {
                        responseHandler.toObject(
                            result = result,
                            className = className,
                            json = json
                        )
                    }
                    return
                }

                // Status 570 asks for another attempt after a delay
                if (result.httpResponse.code == 570) {
                    // A null policy throws here inside the try and is reported through onError;
                    // the same holds after the delay.
                    request.retryPolicy!!
                    // Only a 570 on the fourth call gives up; earlier ones wait and call again.
                    if (attempts == maxAttempts) {
                        AppLogger.logVerbose("SelraRenObject.call reached max retry count = $attempts and return exception")
                        withContext(Dispatchers.Main) {
                            completionHandler.onRetryLimitReached(result)
                        }
                        return
                    }

                    AppLogger.logVerbose("SelraRenObject.call delay($delayTime millisecond) for attempt new request")
                    delay(delayTime)
                    request.retryPolicy!!
                    delayTime = (delayTime * 1.5).toLong()
                    continue
                }

                // Any other unsuccessful status ends the run without a retry.
                withContext(Dispatchers.Main) {
                    completionHandler.onFailedResponse(result)
                }
                return
            } catch (e: Exception) {
                AppLogger.logVerbose("SelraRenObject.call exception: ${e.message}")
                withContext(Dispatchers.Main) {
                    completionHandler.onError(e)
                }
                return
            }
        }
    }

    /**
     * Same flow as retryBrands, with CategoryTree as the default response type.
     */
    private suspend fun retryCategoryTree() {
        // The retry policy has to be present; the backoff values themselves are fixed.
        request.retryPolicy!!
        val maxAttempts = 3
        // Same backoff: waits of 75, 112 and 168 ms between up to four calls.
        var delayTime = (50L * 1.5).toLong()
        for (attempts in 0..maxAttempts) {
            AppLogger.logVerbose("SelraRenObject.call current try count: $attempts")
            val callResult = runCatching {
                CloudSession.prepare()
                CloudManager.call(CallKind.CALL, CallRequest(client.requestData, request))
            }
            if (callResult.isFailure) {
                val error = callResult.exceptionOrNull()
                AppLogger.logVerbose("SelraRenObject.call exception: ${error?.message}")
                withContext(Dispatchers.Main) {
                    completionHandler.onError(error)
                }
                return
            }
            try {
                val result = callResult.getOrNull()
                if (result == null) {
                    withContext(Dispatchers.Main) {
                        completionHandler.onEmptyResponse()
                    }
                    return
                }

                if (result.httpResponse.isSuccessful) {
                    val className: Type = request.responseType ?: CategoryTree::class.java
                    val json = result.responseBody?.string()
                    withContext(Dispatchers.Main) {
                        responseHandler.toObject(
                            result = result,
                            className = className,
                            json = json
                        )
                    }
                    return
                }

                // Status 570 asks for another attempt after a delay
                if (result.httpResponse.code == 570) {
                    request.retryPolicy!!
                    if (attempts == maxAttempts) {
                        AppLogger.logVerbose("SelraRenObject.call reached max retry count = $attempts and return exception")
                        withContext(Dispatchers.Main) {
                            completionHandler.onRetryLimitReached(result)
                        }
                        return
                    }

                    AppLogger.logVerbose("SelraRenObject.call delay($delayTime millisecond) for attempt new request")
                    delay(delayTime)
                    request.retryPolicy!!
                    delayTime = (delayTime * 1.5).toLong()
                    continue
                }

                withContext(Dispatchers.Main) {
                    completionHandler.onFailedResponse(result)
                }
                return
            } catch (e: Exception) {
                AppLogger.logVerbose("SelraRenObject.call exception: ${e.message}")
                withContext(Dispatchers.Main) {
                    completionHandler.onError(e)
                }
                return
            }
        }
    }
}
