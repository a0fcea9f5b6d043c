/*
 * Sends one cloud call through SelraRenServiceImp and reports the outcome on the main dispatcher
 * through onSuccess or onError, repeating the call only when the server answers with status 570.
 * Waits between repeats grow geometrically, starting at delay times rate and multiplying by rate
 * after each wait. Every path except a negative retry count ends in exactly one callback or a
 * null-response notice.
 */
package com.app.gratis.utils

import com.app.gratis.service.retterResponse.cart.GetCartResponse
import com.selradex.rio.RioLogger
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.cloud.RioErrorResponse
import com.selradex.rio.cloud.RioServiceParam
import com.selradex.rio.service.cloud.SelraRenServiceImp
import com.selradex.rio.util.RioActions
import com.selradex.rio.util.TokenManager
import com.selradex.rio.util.parseResponse
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun callWithRetry(
    callOptions: RioCallMethodOptions,
    cloudObj: SelraRenObject,
    onError: ((Any?) -> Unit)?,
    onSuccess: ((Any?) -> Unit)?
) {
    // The retry settings must be non-null, or the !! throws before any request. The first wait
    // already includes one rate factor: delay 1000 and rate 2 give a first wait of 2000.
    var delayTime = (callOptions.retry!!.delay * callOptions.retry!!.rate).toLong()
    val retryCount = callOptions.retry!!.count

    // A negative count returns without sending a request or calling any callback.
    if (retryCount < 0) {
        return
    }

    var tryCount = 0
    do {
        RioLogger.log("SelraRenObject.call current try count: $tryCount")
        // Wrapping both the token check and exec means a failure in either goes to the else branch
        // below instead of escaping.
        val exec =
            kotlin.runCatching {
                TokenManager.checkToken()
                SelraRenServiceImp.exec(RioActions.CALL, RioServiceParam(cloudObj.options, callOptions))
            }
        if (exec.isSuccess) {
            try {
                val response = exec.getOrNull()
                if (response != null) {
                    if (response.isSuccessful) {
                        // Without an explicit type, the body is parsed as GetCartResponse.
                        val type: Type = callOptions.type ?: GetCartResponse::class.java
                        withContext(Dispatchers.Main){
                            if (onSuccess != null) {
                                // The body is read and parsed only when onSuccess is set; the
                                // function still returns afterwards.
                                val body = response.body()?.string()
                                val result = parseResponse<Any>(type, body)
                                onSuccess.invoke(
                                    SelraRenSuccessResponse(
                                        response.headers(),
                                        response.code(),
                                        result
                                    )
                                )
                            }
                        }
                        return
                    } else {
                        // Status 570 is the only status that is retried; every other failed status
                        // reports once.
                        if (response.code() == 570) {

                            // With count 2, attempts run at tryCount 0, 1 and 2, so three requests
                            // are sent before the 570 is reported.
                            if (tryCount == callOptions.retry!!.count) {
                                RioLogger.log("SelraRenObject.call reached max retry count = $tryCount and return exception")
                                withContext(Dispatchers.Main){
                                    onError?.invoke(
                                        RioErrorResponse(
                                            response.headers(),
                                            response.code(),
                                            response.errorBody()?.string()
                                        )
                                    )
                                }

                                return
                            } else {

                                RioLogger.log("SelraRenObject.call delay($delayTime millisecond) for attempt new request")

                                // delay and create new request as tryCount times
                                delay(delayTime)
                                tryCount += 1

                                // With rate 2, waits go 2000, then 4000.
                                delayTime = (delayTime * callOptions.retry!!.rate).toLong()
                            }
                        } else {
                            withContext(Dispatchers.Main){
                                onError?.invoke(
                                    RioErrorResponse(
                                        response.headers(),
                                        response.code(),
                                        response.errorBody()?.string()
                                    )
                                )
                            }
                            return
                        }
                    }
                } else {
                    // A call that returns no response object is not retried.
                    withContext(Dispatchers.Main){
                        notifyNullResponse(onError)
                    }
                    return
                }
            } catch (ex: Exception) {
                // This catches failures from reading or parsing the body and from the callbacks
                // themselves, then passes the Exception to onError.
                RioLogger.log("SelraRenObject.call exception: ${ex.message}")
                withContext(Dispatchers.Main){
                    onError?.invoke(ex)
                }
                return
            }
        } else {
            // This passes the Throwable from the token check or exec, which may be any Throwable
            // rather than an Exception.
            val error = exec.exceptionOrNull()
            RioLogger.log("SelraRenObject.call exception: ${error?.message}")
            withContext(Dispatchers.Main){
                onError?.invoke(error)
            }
            return
        }
    } while (tryCount <= retryCount)
}
