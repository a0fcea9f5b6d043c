/*
 * Runs the "cartSummary" cloud call for the given request on a background coroutine, retrying it,
 * and passes the outcome to callbacks built from the manager on the main thread. Each attempt
 * checks the token and then executes the call. A null response, a success, a non-570 failure or an
 * exception ends the loop. A 570 code waits and then tries again, with a growing delay, until the
 * retry count is used up.
 */
package com.app.gratis.utils

import com.app.gratis.service.retterRequest.AddToCartRequest
import com.app.gratis.service.retterResponse.cart.GetCartResponse
import com.selradex.rio.RioConfig
import com.selradex.rio.RioLogger
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.RioServiceParam
import com.selradex.rio.service.cloud.SelraRenServiceImp
import com.selradex.rio.util.RioActions
import com.selradex.rio.util.TokenManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CartCallBlock(
    private val request: AddToCartRequest?,
    private val manager: BasketManager
) : (SelraRenObject) -> Unit {
    override fun invoke(cloudObj: SelraRenObject) {
        val options =
            RioCallMethodOptions("cartSummary", body = request)

        val onSuccess = CartSuccessCallback(manager)
        val onError = CartErrorCallback(manager)

        // This fills options.retry before the coroutine reads it with !!.
        if (options.retry == null) {
            options.retry = RioConfig.retryConfig
        }

        // The launch returns at once, so invoke never waits for the call; results arrive only
        // through the callbacks, and the coroutine is not tied to any lifecycle.
        GlobalScope.launch {
            async(Dispatchers.IO) {

                val cloudObject = cloudObj

                val retryConfig = options.retry!!

                // The first wait is already scaled once: delay 1000 with rate 2 gives 2000 ms,
                // then 4000.
                var delayMillis = (retryConfig.delay * retryConfig.rate).toLong()
                val maxRetryCount = retryConfig.count

                // The range is inclusive, so a count of 3 allows 4 attempts: the first plus 3
                // retries.
                for (currentTryCount in 0..maxRetryCount) {
                    RioLogger.log("SelraRenObject.call current try count: $currentTryCount")

                    // runCatching captures token and exec failures in result, so they reach the
                    // else branch instead of escaping the coroutine.
                    val result = kotlin.runCatching {
                        TokenManager.checkToken()
                        SelraRenServiceImp.exec(
                            RioActions.CALL, RioServiceParam(cloudObject.options, options)
                        )
                    }

                    if (result.isSuccess) {
                        try {
                            val res = result.getOrNull()

                            if (res == null) {
                                withContext(Dispatchers.Main) {
                                    reportNullBody(onError)
                                }
                                // Each return@async stops the retry loop, so callbacks fire once
                                // per invoke.
                                return@async
                            }

                            if (res.isSuccessful) {

                                // The code falls back to GetCartResponse when the options name no
                                // response type.
                                val dataClass = options.type ?: GetCartResponse::class.java

                                withContext(Dispatchers.Main) {
                                    handleCartSuccess(onSuccess, res, dataClass)
                                }
                                return@async
                            }

                            // The service answers 570 when the request should be retried
                            if (res.code() == 570) {

                                // On the last attempt a 570 is reported as an error instead of
                                // waiting again; with count 2, attempts 0 and 1 wait and attempt 2
                                // reports.
                                if (currentTryCount == retryConfig.count) {
                                    RioLogger.log("SelraRenObject.call reached max retry count = $currentTryCount and return exception")

                                    withContext(Dispatchers.Main) {
                                        handleMaxRetry(onError, res)
                                    }
                                    return@async
                                }

                                RioLogger.log("SelraRenObject.call delay($delayMillis millisecond) for attempt new request")

                                delay(delayMillis)

                                // The wait is multiplied by rate after every retry, so it grows
                                // geometrically when rate is above 1.
                                delayMillis = (delayMillis * retryConfig.rate).toLong()
                            } else {
                                withContext(Dispatchers.Main) {
                                    handleCartFailure(onError, res)
                                }
                                return@async
                            }
                        } catch (e: Exception) {
                            // This catches exceptions thrown while handling a response, including
                            // those from the handlers run on the main thread.
                            RioLogger.log("SelraRenObject.call exception: ${e.message}")

                            withContext(Dispatchers.Main) {
                                handleException(onError, e)
                            }
                            return@async
                        }

                    } else {
                        // This is the exception thrown by checkToken or exec, passed to the error
                        // path.
                        val e = result.exceptionOrNull()
                        RioLogger.log("SelraRenObject.call exception: ${e?.message}")

                        withContext(Dispatchers.Main) {
                            handleException(onError, e)
                        }
                        return@async
                    }
                }
            }
        }
    }
}
