/*
 * Runs the cart "update" call on a cloud object in the background. It retries while the server
 * answers 570, then hands one outcome to the success or error handler on the main thread. invoke
 * builds the call options and fills a missing retry setting from the global config. It then loops
 * on the default dispatcher: each pass checks the token and runs the call, then parses a cart,
 * waits to retry, or reports the failure.
 */
package com.app.gratis.utils

import com.app.gratis.service.retterRequest.AddToCartRequest
import com.app.gratis.service.retterResponse.cart.GetCartResponse
import com.selradex.rio.RioConfig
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
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Function object invoked with the cloud object; it returns at once, and the result arrives only
 * through the handlers.
 */
internal class UpdateBackProductBasketAction(
    private val request: AddToCartRequest,
    private val manager: BasketManager
) : (SelraRenObject) -> Unit {

    override fun invoke(cloudObj: SelraRenObject) {

        val options = RioCallMethodOptions(
            name = "update",
            body = request
        )
        val onSuccess = UpdateBackProductBasketSuccessHandler(manager)

        val onError = UpdateBackProductBasketErrorHandler(manager)

        // Falls back to the global retry config only when the options carry none; the later !!
        // depends on this.
        if (options.retry == null) {
            options.retry = RioConfig.retryConfig
        }

        // Launched in GlobalScope with no job kept, so nothing here can cancel the request once it
        // has started.
        GlobalScope.launch {
            launch(Dispatchers.Default) {
                var currentTryCount = 0
                val retry = options.retry!!
                val retryCount = retry.count

                // A negative count stops before any call is made, and neither handler is invoked.
                if (retryCount < 0) return@launch

                // First wait is delay times rate, e.g. delay 1000 and rate 2 give 2000 ms, then
                // each retry multiplies the previous wait again: 4000, 8000.
                var waitTime = (retry.delay * retry.rate).toLong()

                var prevTryCount = 0
                var prevTime = 0L
                var needToAttempt = false

                // Retries on status 570, the wait growing by the retry rate after each attempt
                var done = false
                while (!done) {
                    try {
                        // Set after a 570 wait: this pass grows the wait and counts the new
                        // attempt before calling again.
                        if (needToAttempt) {
                            waitTime = (prevTime * retry.rate).toLong()
                            prevTryCount = currentTryCount
                            currentTryCount++

                            needToAttempt = false

                            if (prevTryCount == retryCount) {
                                done = true
                            }
                        }

                        if (done) continue

                        RioLogger.log("SelraRenObject.call current try count: $currentTryCount")
                        runCatching {
                            TokenManager.checkToken()
                            // Each attempt checks the token first, then sends the call with the
                            // cloud object's options and this call's options.
                            SelraRenServiceImp.exec(
                                RioActions.CALL,
                                RioServiceParam(cloudObj.options, options),
                            )
                        }.onSuccess { result ->
                            if (result == null) {
                                withContext(Dispatchers.Main) {
                                    onError(NullBodyException("null body returned"))
                                }
                                done = true
                            } else result.run {
                                if (this.isSuccessful) {
                                    // A type set in the options overrides GetCartResponse as the
                                    // parse target.
                                    val type: Type = options.type ?: GetCartResponse::class.java

                                    withContext(Dispatchers.Main) {
                                        onSuccess(
                                            SelraRenSuccessResponse(
                                                this@run.headers(), this@run.code(),
                                                parseResponse<GetCartResponse>(type, this@run.body()?.string())
                                            )
                                        )
                                    }
                                    done = true
                                } else {

                                    if (this.code() == 570) {
                                        // With count 2 the attempts run at try counts 0, 1 and 2,
                                        // so the call is sent count plus one times before the 570
                                        // is reported.
                                        if (currentTryCount == retry.count) {
                                            RioLogger.log("SelraRenObject.call reached max retry count = $currentTryCount and return exception")
                                            withContext(Dispatchers.Main) {
                                                onError(HttpException(this@run))
                                            }

                                            done = true
                                        } else {
                                            RioLogger.log("SelraRenObject.call delay($waitTime millisecond) for attempt new request")
                                            // delay suspends without blocking the thread; prevTime
                                            // keeps this wait so the next pass can multiply it.
                                            delay(waitTime)
                                            prevTime = waitTime

                                            needToAttempt = true
                                        }
                                    } else {
                                        // Any other unsuccessful status is reported at once,
                                        // without retrying.
                                        withContext(Dispatchers.Main) {
                                            onError(HttpException(this@run))
                                        }
                                        done = true
                                    }
                                }
                            }
                        }.onFailure {
                            // Exceptions from the token check or the call itself land here and end
                            // the loop.
                            RioLogger.log("SelraRenObject.call exception: ${it.message}")
                            withContext(Dispatchers.Main) {
                                onError(it)
                            }

                            done = true
                        }
                    } catch (e: Exception) {
                        // Catches what escapes the runCatching chain, such as a parse error or a
                        // handler throwing inside onSuccess, so the loop still ends.
                        RioLogger.log("SelraRenObject.call exception: ${e.message}")
                        withContext(Dispatchers.Main) {
                            onError(e)
                        }
                        done = true
                    }
                }
            }
        }
    }
}
