/*
 * Runs a cloud call through SelraRenServiceImp and retries it only when the response code is 570,
 * waiting longer before each new attempt. Each outcome ends the loop by calling onError or
 * onSuccess on the main dispatcher, and backProductCall launches this on the IO dispatcher.
 */
package com.app.gratis.ui.shoppingCart

import com.app.gratis.service.retterResponse.btcProduct.BtcProductResponse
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
import retrofit2.Response
import java.lang.reflect.Type

internal suspend fun backProductCallRetry(
    callOptions: RioCallMethodOptions,
    rioObject: SelraRenObject,
    onError: (Any?) -> Unit,
    onSuccess: (Any?) -> Unit
) {
    // callOptions.retry must be set, because a null throws here, outside any catch, before the
    // first call.
    val retryOpt = callOptions.retry!!

    // The first wait is already scaled once, so with delay 1000 and rate 2 the waits are 2000 ms,
    // then 4000 ms.
    var delay = (retryOpt.delay * retryOpt.rate).toLong()
    val retryCount = retryOpt.count
    // The range is inclusive, so a count of 2 allows up to three attempts, indexes 0 to 2.
    for (index in 0..retryCount) {
        RioLogger.log("SelraRenObject.call current try count: $index")

        val result = kotlin.runCatching {
            TokenManager.checkToken()

            SelraRenServiceImp.exec(
                RioActions.CALL,
                RioServiceParam(
                    rioObject.options,
                    callOptions
                )
            )
        }

        // An exception from the token check or exec is not retried and ends with onError.
        if (result.isFailure) {
            val exception: Throwable? = result.exceptionOrNull()
            RioLogger.log("SelraRenObject.call exception: ${result.exceptionOrNull()?.message}")
            withContext(Dispatchers.Main) {
                onError(exception)
            }
            return
        }

        try {
            val response = result.getOrNull() as Response<*>?
            if (response == null) {
                withContext(Dispatchers.Main) {
                    onError(null)
                }
                return
            }

            if (response.isSuccessful) {
                // onSuccess gets the response paired with the type to deserialize into, which is
                // BtcProductResponse when none is set.
                val serializeType: Type = callOptions.type ?: BtcProductResponse::class.java
                withContext(Dispatchers.Main) {
                    onSuccess(response to serializeType)
                }
                return
            } else if (response.code() == 570) {
                // On the last index a 570 goes to onError instead of waiting again.
                if (index == retryOpt.count) {
                    RioLogger.log("SelraRenObject.call reached max retry count = $index and return exception")
                    withContext(Dispatchers.Main) {
                        onError(response)
                    }
                    return
                }

                RioLogger.log("SelraRenObject.call delay($delay millisecond) for attempt new request")
                delay(delay)
                delay = (delay * retryOpt.rate).toLong()
            } else {
                withContext(Dispatchers.Main) {
                    onError(response)
                }
                return
            }
        } catch (e: Exception) {
            // This also catches a result that cannot be cast to Response.
            RioLogger.log("SelraRenObject.call exception: ${e.message}")
            withContext(Dispatchers.Main) {
                onError(e)
            }
            return
        }
    }
}
