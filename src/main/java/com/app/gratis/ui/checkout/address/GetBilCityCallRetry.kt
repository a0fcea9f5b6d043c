/*
 * Sends a cloud call and repeats it, with a wait that grows each time, while the server answers
 * status 570. It reports the result through onError or onSuccess on the main dispatcher. These
 * cases all end the loop with onError: a token check or request failure, a null response, any
 * other unsuccessful status, a parsing error, or running out of retries. A successful body is
 * parsed into callOptions.type, or into List when no type is set.
 */
package com.app.gratis.ui.checkout.address

import com.selradex.rio.RioLogger
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.cloud.RioServiceParam
import com.selradex.rio.service.cloud.SelraRenServiceImp
import com.selradex.rio.service.model.exception.NullBodyException
import com.selradex.rio.util.RioActions
import com.selradex.rio.util.TokenManager
import com.selradex.rio.util.parseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException

internal suspend fun getBilCityCallRetry(callOptions: RioCallMethodOptions, cloudObject: SelraRenObject, onError: ((error: Throwable?) -> Unit)?, onSuccess: ((response: SelraRenSuccessResponse<Any?>) -> Unit)?) {
    // retry must be non-null, because a null retry throws here before any request is made. The
    // first wait already includes one rate step, so delay 1000 and rate 2 give a first wait of
    // 2000 ms.
    var delay = (callOptions.retry!!.delay * callOptions.retry!!.rate).toLong()
    val maxTryCount = callOptions.retry!!.count

    // A negative count ends the call with no request and no callback.
    if (maxTryCount < 0) return

    var currentTryCount = 0

    do {
        RioLogger.log("SelraRenObject.call current try count: $currentTryCount")

        // Failures in the token check or the request itself go straight to onError and are never
        // retried.
        val response = kotlin.runCatching {
            TokenManager.checkToken()

            SelraRenServiceImp.exec(RioActions.CALL,
                RioServiceParam(cloudObject.options, callOptions))
        }.getOrElse {
            RioLogger.log("SelraRenObject.call exception: ${it?.message}")

            withContext(Dispatchers.Main) {
                onError?.invoke(it)
            }
            return
        }

        try {
            if (response == null) {
                withContext(Dispatchers.Main) {
                    onError?.invoke(NullBodyException("null body returned"))
                }
                return
            }
            if (response.isSuccessful) {
                val type = callOptions.type ?: List::class.java
                withContext(Dispatchers.Main) {
                    onSuccess?.invoke(SelraRenSuccessResponse(response.headers(),
                        response.code(),
                        parseResponse(type, (response.body() as ResponseBody?)?.string())))
                }
                return
            } else if (response.code() == 570) {
                // Attempts are counted from 0, so a count of 2 allows three requests before a 570
                // becomes an HttpException.
                if (currentTryCount == callOptions.retry!!.count) {
                    RioLogger.log("SelraRenObject.call reached max retry count = $currentTryCount and return exception")

                    withContext(Dispatchers.Main) {
                        onError?.invoke(HttpException(response))
                    }
                    return
                }

                RioLogger.log("SelraRenObject.call delay($delay millisecond) for attempt new request")

                kotlinx.coroutines.delay(delay)

                currentTryCount += 1
                // Each wait multiplies the previous one by rate: 2000 ms, then 4000 ms with rate
                // 2.
                delay = (delay * callOptions.retry!!.rate).toLong()

                if (currentTryCount > maxTryCount) return
            } else {
                withContext(Dispatchers.Main) {
                    onError?.invoke(HttpException(response))
                }
                return
            }
        } catch (exception: Exception) {
            RioLogger.log("SelraRenObject.call exception: ${exception.message}")

            withContext(Dispatchers.Main) {
                onError?.invoke(exception)
            }
            return
        }
    } while (true)
}
