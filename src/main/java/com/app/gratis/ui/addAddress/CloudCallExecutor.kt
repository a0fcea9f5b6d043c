/*
 * Runs one cloud call with retries and reports its result through the callbacks on the main
 * thread, then stops. A thrown call, a null response, an error status other than 570 or a success
 * each end the loop on the first attempt that produces it. Only status 570 loops again, after a
 * wait that grows by the retry rate. A negative retry count returns without calling either
 * callback.
 */
package com.app.gratis.ui.addAddress

import com.selradex.rio.RioLogger
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.cloud.RioServiceParam
import com.selradex.rio.service.cloud.SelraRenServiceImp
import com.selradex.rio.util.RioActions
import com.selradex.rio.util.TokenManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun <T> executeCall(
    cloudObject: SelraRenObject,
    callOptions: RioCallMethodOptions,
    onError: ((Throwable?) -> Unit)?,
    onSuccess: ((SelraRenSuccessResponse<T>) -> Unit)?
) {
    // Throws a NullPointerException when the options carry no retry settings.
    val retryOptions = callOptions.retry!!
    var count = 0

    if (retryOptions.count < 0) {
        return
    }

    count = retryOptions.count
    var tryIndex = 0
    var response: Response<*>? = null
    var err: Throwable? = null
    // The first wait is already scaled once by the rate: delay 1000 and rate 2 give 2000 ms before
    // the second attempt, then 4000 ms before the third.
    var delayTime = (retryOptions.delay.toDouble() * retryOptions.rate).toLong()

    // The post-increment makes this run count + 1 attempts; with count 2, the logged attempts are
    // 0, 1 and 2.
    while (tryIndex++ <= count) {
        RioLogger.log("SelraRenObject.call current try count: ${tryIndex - 1}")
        runCatching {
            TokenManager.checkToken()
            SelraRenServiceImp.exec(
                RioActions.CALL,
                RioServiceParam(cloudObject.options, callOptions)
            )
        }.onSuccess {
            response = it
            err = null
        }.onFailure {
            err = it
            response = null
        }

        // A call that throws is not retried, even when attempts remain.
        if (err != null) {
            RioLogger.log("SelraRenObject.call exception: ${err?.message}")
            withContext(Dispatchers.Main) {
                reportFailure(onError, err!!)
            }
            break
        }

        try {
            if (response == null) {
                withContext(Dispatchers.Main) {
                    reportNullBody(onError)
                }
                break
            } else if (!response!!.isSuccessful) {
                // 570 means retry after a growing delay
                if (response!!.code() == 570) {
                    // tryIndex - 1 is the zero-based attempt, so this holds only on the last
                    // allowed attempt, whose 570 goes to onError.
                    if (tryIndex - 1 == callOptions.retry!!.count) {
                        RioLogger.log("SelraRenObject.call reached max retry count = ${tryIndex - 1} and return exception")

                        withContext(Dispatchers.Main) {
                            deliverError(onError, response!!)
                        }
                        break
                    } else {
                        RioLogger.log("SelraRenObject.call delay($delayTime millisecond) for attempt new request")
                        delay(delayTime)
                        delayTime = (delayTime.toDouble() * callOptions.retry!!.rate).toLong()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        deliverError(onError, response!!)
                    }

                    break
                }
            } else {
                withContext(Dispatchers.Main) {
                    // Without a configured type, the body is parsed as a List.
                    deliverResponse(
                        onSuccess,
                        response!!,
                        callOptions.type ?: List::class.java
                    )
                }

                break
            }
        } catch (e: Exception) {
            // This also catches exceptions thrown while the result is built or delivered, such as
            // from parsing or from a callback, and sends them to onError.
            RioLogger.log("SelraRenObject.call exception: ${e.message}")
            withContext(Dispatchers.Main) {
                reportFailure(onError, e)
            }
            break
        }
    }
}
