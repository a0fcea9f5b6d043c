/*
 * Runs a cloud method call with retries. Each attempt checks the token and executes the call, and
 * a 570 answer waits and tries again. Every other outcome ends the loop, and results reach the
 * caller only through helpers that switch to the main thread to invoke onSuccess or onError.
 */
package com.app.gratis.ui.mainpage

import com.selradex.rio.RioLogger
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.RioServiceParam
import com.selradex.rio.service.cloud.SelraRenServiceImp
import com.selradex.rio.util.RioActions
import com.selradex.rio.util.TokenManager
import com.app.gratis.service.retterResponse.SearchConfigResponse
import kotlinx.coroutines.delay

// Calls the cloud object, retrying with a growing delay while the server answers with code 570.
internal suspend fun SelraRenObject.callWithRetry(
    callOptions: RioCallMethodOptions,
    onError: ((Throwable?) -> Unit)?,
    onSuccess: ((Any?) -> Unit)?
) {
    var currentCount = 0
    // callOptions.retry must be set; otherwise this throws to the caller before any attempt, and
    // onError is not invoked.
    val retry = callOptions.retry!!
    // The first wait is already scaled once, so delay 1000 and rate 2 give waits of 2000, 4000 and
    // 8000 ms.
    var delayTime = (retry.delay * callOptions.retry!!.rate).toLong()
    val count = callOptions.retry!!.count

    // A negative count makes no attempt and invokes neither callback.
    if (count >= 0) {

        // The inclusive range gives count + 1 attempts; for example, count 3 means four requests
        // and at most three waits.
        main@ for (i in 0..count) {

            currentCount = i

            RioLogger.log("SelraRenObject.call current try count: $currentCount")

            // Failures from the token check or exec are not retried; they go straight to
            // reportThrowable.
            val result = runCatching {
                TokenManager.checkToken()

                SelraRenServiceImp.exec(
                    RioActions.CALL,
                    RioServiceParam(options, callOptions)
                )
            }

            if (result.isSuccess) {
                // Catches failures while parsing the body or running the callbacks, and reports
                // them through onError.
                try {

                    val response = result.getOrNull()

                    if (response != null) {
                        if (response.isSuccessful) {
                            val type = callOptions.type ?: SearchConfigResponse::class.java
                            deliverSuccess(onSuccess, response, type)
                            break@main
                        } else if (response.code() == 570) {
                            // On the last attempt a 570 is reported instead of waiting again.
                            if (currentCount == callOptions.retry!!.count) {
                                RioLogger.log("SelraRenObject.call reached max retry count = $currentCount and return exception")
                                reportRetryExhausted(onError, response)
                                break@main
                            } else {
                                RioLogger.log("SelraRenObject.call delay($delayTime millisecond) for attempt new request")
                                delay(delayTime)
                                delayTime = (delayTime * callOptions.retry!!.rate).toLong()
                            }
                        } else {
                            reportErrorResponse(onError, response)
                            break@main
                        }
                    } else {
                        reportMissingResponse(onError)
                        break@main
                    }
                } catch (e: Exception) {
                    RioLogger.log("SelraRenObject.call exception: ${e.message}")
                    reportException(onError, e)
                    break@main
                }
            } else {
                val exception = result.exceptionOrNull()
                RioLogger.log("SelraRenObject.call exception: ${exception?.message}")
                reportThrowable(onError, exception)
                break@main
            }
        }
    }
}
