/*
 * Sends a remote call through SelraRenServiceImp and retries it while the server answers with code
 * 570, waiting longer before each new try. Each ending of the loop reports through onError or
 * onSuccess on Dispatchers.Main and then stops. The request itself runs in the caller's context,
 * which is IO when it is started by launchRioCall.
 */
package com.app.gratis.ui.productDetail

import com.app.gratis.service.retterResponse.RetterProfileResponse
import com.google.gson.Gson
import com.selradex.rio.RioLogger
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.RioServiceParam
import com.selradex.rio.service.cloud.SelraRenServiceImp
import com.selradex.rio.util.RioActions
import com.selradex.rio.util.TokenManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun SelraRenObject.callWithRetry(
    callOptions: RioCallMethodOptions,
    onError: (Any?) -> Unit,
    onSuccess: (Any?) -> Unit
) {
    // Throws before any request is sent if the options carry no retry strategy.
    val strategy = callOptions.retry!!
    // The first wait is already delay times rate: with delay 100 and rate 2 the waits are 200,
    // then 400, then 800 ms.
    var currentDelay: Long = (strategy.delay * strategy.rate).toLong()
    val maxCount: Int = strategy.count
    // A negative count ends the call with no request and no callback.
    if (maxCount < 0) return
    var currentCount = 0
    while (true) {
        // tryCount starts at 0, so a count of 2 allows up to three requests.
        val tryCount = currentCount++
        RioLogger.log("SelraRenObject.call current try count: $tryCount")
        val responseData: Response<*>? = try {
            TokenManager.checkToken()
            SelraRenServiceImp.exec(RioActions.CALL, RioServiceParam(options, callOptions))
        } catch (e: Throwable) {
            RioLogger.log("SelraRenObject.call exception: ${e.message}")
            withContext(Dispatchers.Main) {
                onError.invoke(e)
            }
            break
        }

        try {
            if (responseData?.isSuccessful == true) {
                // Gson converts the body's JSON into this type, which defaults to
                // RetterProfileResponse.
                val resultType = callOptions.type ?: RetterProfileResponse::class.java
                val json = (responseData?.body() as ResponseBody?)?.string()
                withContext(Dispatchers.Main) {
                    onSuccess.invoke(Gson().fromJson<Any>(json, resultType))
                }
                break
            } else {
                // Code 570 is retried with a growing delay until the retry count is reached
                if (responseData?.code() == 570) {
                    // With a count of 2, the third 570 answer (tryCount 2) goes to onError instead
                    // of waiting again.
                    if (tryCount == callOptions.retry!!.count) {
                        RioLogger.log("SelraRenObject.call reached max retry count = $tryCount and return exception")
                        withContext(Dispatchers.Main) {
                            onError.invoke(responseData)
                        }
                        break
                    } else {
                        RioLogger.log("SelraRenObject.call delay($currentDelay millisecond) for attempt new request")
                        delay(currentDelay)
                        currentDelay = (currentDelay * callOptions.retry!!.rate).toLong()
                        if (tryCount == maxCount) break
                    }
                } else {
                    // Any other failure, including a null response, is passed to onError as the
                    // response itself.
                    withContext(Dispatchers.Main) {
                        onError.invoke(responseData)
                    }
                    break
                }
            }
        } catch (e: Exception) {
            // Reading or parsing the body can throw here, and so can onSuccess itself, in which
            // case onError follows onSuccess.
            RioLogger.log("SelraRenObject.call exception: ${e.message}")
            withContext(Dispatchers.Main) {
                onError.invoke(e)
            }
            break
        }
    }
}
