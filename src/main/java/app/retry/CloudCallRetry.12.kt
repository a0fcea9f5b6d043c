package app.retry

import app.client.CloudClient
import app.cloud.CallRequest
import app.cloud.api.executeCall
import app.log.printLog
import app.net.retrofit.HttpResult
import app.rio.CallKind
import app.rio.RioSession
import com.selvovo.android.core.client.models.SearchResult
import com.selvovo.android.core.client.models.Suggestions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.lang.reflect.Type

// Runs a cloud call and retries it with a growing delay while the server answers with code 570.
// Results and errors are handed to the callbacks on the main dispatcher.
internal class CloudCallRetry(
    val request: CallRequest,
    val client: CloudClient,
    val callBack: (Int?, String?) -> Unit,
    val responseHandler: (HttpResult, Type, String?) -> Unit
) {
    /**
     * Throws NullPointerException straight to the caller, not through callBack, when retryPolicy
     * is null, because the check sits outside runCatching.
     */
    private suspend fun callSuggestions() {
        // The retry policy must be set
        request.retryPolicy!!
        // At most 3 retries, so 4 calls in all; the waits are 75, 112 and 168 ms (355 ms total),
        // since each product of 1.5 is truncated by toLong.
        val maxRetry = 3
        var i = 0
        var delay = 75L
        while (true) {
            printLog("SelraRenObject.call current try count: $i")
            val result = runCatching {
                RioSession.awaitReady()
                executeCall(CallKind.CALL, CallRequest(client.settings, request)) as HttpResult?
            }
            // A failure of awaitReady or executeCall is never retried and is reported without an
            // HTTP code.
            if (result.isFailure) {
                val exceptionOrNull = result.exceptionOrNull()
                printLog("SelraRenObject.call exception: ${exceptionOrNull?.message}")

                withContext(Dispatchers.Main) {
                    callBack(null, exceptionOrNull?.message)
                }
                return
            }
            try {
                val response = result.getOrNull()

                // A null result ends the call with both callBack arguments null.
                if (response == null) {
                    withContext(Dispatchers.Main) {
                        callBack(null, null)
                    }
                    return
                }

                // in success, hand over the response body and the expected type
                else if (response.raw.isSuccessful) {
                    // Without a resultType the body is meant as Suggestions.
                    val type = request.resultType ?: Suggestions::class.java
                    // The body is read here, before switching to the main dispatcher, so only the
                    // handler runs on the main thread.
                    val body = (response.body as ResponseBody?)?.string()

                    withContext(Dispatchers.Main) {
                        responseHandler(response, type, body)
                    }
                    return
                } else {
                    // stop retrying if error code is not equal to 570
                    if (response.raw.code != 570) {
                        withContext(Dispatchers.Main) {
                            callBack(response.raw.code, response.raw.message)
                        }

                        // stop retrying
                        return
                    }

                    request.retryPolicy!!
                    // i counts retries already made, so a 570 on the fourth call is reported to
                    // callBack with its code instead of retrying.
                    if (i == maxRetry) {
                        printLog("SelraRenObject.call reached max retry count = $i and return exception")

                        withContext(Dispatchers.Main) {
                            callBack(response.raw.code, response.raw.message)
                        }

                        // reached retrying limit
                        return
                    }
                    printLog("SelraRenObject.call delay($delay millisecond) for attempt new request")
                    delay(delay)
                    delay = (delay * 1.5).toLong()
                    i++
                }
            } catch (e: Exception) {
                printLog("SelraRenObject.call exception: ${e.message}")
                withContext(Dispatchers.Main) {
                    callBack(null, e.message)
                }
                return
            }
        }
    }

    /**
     * Same retry rules as callSuggestions; only the default result type differs.
     */
    private suspend fun callSearch() {
        // The retry policy must be set
        request.retryPolicy!!
        val maxRetry = 3
        var i = 0
        var delay = 75L

        while (true) {
            printLog("SelraRenObject.call current try count: " + i.toString())
            val result = runCatching {
                RioSession.awaitReady()
                executeCall(CallKind.CALL, CallRequest(client.settings, request)) as HttpResult?
            }
            if (result.isFailure) {
                val exceptionOrNull = result.exceptionOrNull()
                printLog("SelraRenObject.call exception: ${exceptionOrNull?.message}")

                withContext(Dispatchers.Main) {
                    callBack(null, exceptionOrNull?.message)
                }
                return
            }
            try {
                val response = result.getOrNull()
                if (response == null) {
                    withContext(Dispatchers.Main) {
                        callBack(null, null)
                    }
                    return
                } else {
                    if (response.raw.isSuccessful) {
                        // Without a resultType the body is meant as SearchResult.
                        val type = request.resultType ?: SearchResult::class.java
                        val body = (response.body as ResponseBody?)?.string()

                        withContext(Dispatchers.Main) {
                            responseHandler(response, type, body)
                        }
                        return
                    } else {
                        //stop retrying if error code is not equal to 570
                        if (response.raw.code != 570) {
                            withContext(Dispatchers.Main) {
                                callBack(response.raw.code, response.raw.message)
                            }
                            return
                        } else {
                            request.retryPolicy!!
                            // i counts retries already made, so a 570 on the fourth call is
                            // reported with its code.
                            if (i == maxRetry)
                            {
                                printLog("SelraRenObject.call reached max retry count = $i and return exception")
                                withContext(Dispatchers.Main) {
                                    callBack(response.raw.code, response.raw.message)
                                }
                                return
                            } else {
                                printLog("SelraRenObject.call delay($delay millisecond) for attempt new request")
                                delay(delay)
                                //Delay increment 1.5 time each time
                                delay = (delay * 1.5).toLong()
                                i++
                                continue
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions from reading the body or from responseHandler end the loop with
                // callBack(null, message).
                printLog("SelraRenObject.call exception: ${e.message}")
                withContext(Dispatchers.Main) {
                    callBack(null, e.message)
                }
                return
            }
        }
    }
}
