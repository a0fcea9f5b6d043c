/*
 * Runs one cloud call with retries and reports the outcome on the main thread. Each attempt checks
 * the token and executes the call through the service. It then calls onSuccess or onError, or, for
 * status 570, waits and tries again. The wait starts at delay times rate and grows by the rate
 * after every retry. callOptions.retry must be set, or a NullPointerException is thrown before any
 * request.
 */
package com.app.gratis.ui.checkout.address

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

internal suspend fun retryTownCall(
    callOptions: RioCallMethodOptions,
    cloudObject: SelraRenObject,
    onError: (Any?) -> Unit,
    onSuccess: (Any?) -> Unit,
) {
    val retryConfig = callOptions.retry!!
    // With delay 1000 and rate 2, the waits are 2000, 4000, then 8000 milliseconds.
    var tryDelay = (retryConfig.delay * retryConfig.rate).toLong()
    var current = 0
    // current runs from 0 up to count, so count 2 allows three requests and two waits.
    while (current <= retryConfig.count) {
        RioLogger.log("SelraRenObject.call current try count: $current")
        // A failure while checking the token or executing the call goes to onError once and is not
        // retried.
        val baseResponse: Response<*>? = runCatching {
            TokenManager.checkToken()
            RioServiceParam(cloudObject.options, callOptions)
                .let { SelraRenServiceImp.exec(RioActions.CALL, it) as Response<*>? }
        }.getOrElse { ex ->
            RioLogger.log("SelraRenObject.call exception: ${ex.message}")
            withContext(Dispatchers.Main) { onError(ex) }
            return
        }
        try {
            when {
                baseResponse == null -> {
                    withContext(Dispatchers.Main) { onError(null) }
                    return
                }
                baseResponse.isSuccessful -> {
                    // onSuccess receives the response paired with the expected type, with
                    // List::class.java used when callOptions.type is null.
                    val obj = callOptions.type ?: List::class.java
                    withContext(Dispatchers.Main) { onSuccess(baseResponse to obj) }
                    return
                }
                // Status 570 is retried until the configured count is reached
                baseResponse.code() == 570 -> {
                    when {
                        // On the last allowed attempt, the 570 response itself is passed to
                        // onError instead of being retried.
                        current == retryConfig.count -> {
                            RioLogger.log("SelraRenObject.call reached max retry count = $current and return exception")
                            withContext(Dispatchers.Main) { onError(baseResponse) }
                            return
                        }
                        else -> {
                            RioLogger.log("SelraRenObject.call delay($tryDelay millisecond) for attempt new request")
                            delay(tryDelay)
                            current += 1
                            tryDelay = (tryDelay * retryConfig.rate).toLong()
                        }
                    }
                }
                else -> {
                    withContext(Dispatchers.Main) { onError(baseResponse) }
                    return
                }
            }
        } catch (e: Exception) {
            RioLogger.log("SelraRenObject.call exception: ${e.message}")
            withContext(Dispatchers.Main) { onError(e) }
            return
        }
    }
}
