/*
 * Sends a setDefaultAddress request for a cloud object and retries answers with status 570,
 * waiting longer before each new attempt. invoke builds the call options, fills in the global
 * retry settings if none are set, then launches a coroutine whose IO-dispatcher child runs the
 * request loop; each ending outcome switches to the main thread before its handler runs. Both
 * handlers ignore what they get, so the caller sees no result.
 */
package com.app.gratis.ui.checkout.shipping

import com.app.gratis.service.retterRequest.RemoveAddressRequest
import com.app.gratis.service.retterResponse.RetterAddressResponse
import com.selradex.rio.RioConfig
import com.selradex.rio.RioLogger
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.RioServiceParam
import com.selradex.rio.service.cloud.SelraRenServiceImp
import com.selradex.rio.util.RioActions
import com.selradex.rio.util.TokenManager

import java.lang.reflect.Type

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

// The result of setting the default address is not used.
private val setDefaultAddressOnSuccess: (Response<*>, Type) -> Unit = { _, _ -> }
/**
 * Receives a Throwable, null or an unsuccessful Response, depending on how the loop ended.
 */
private val setDefaultAddressOnError: (Any?) -> Unit = {}

/**
 * Calls the cloud method "setDefaultAddress" with the request as its arguments. Success and error
 * results are both dropped by the no-op handlers above.
 */
internal class CheckoutShippingFragmentSetDefaultAddressCall(
    private val request: RemoveAddressRequest
) : (SelraRenObject) -> Unit {
    /**
     * Returns as soon as the job is launched; the request and any retries happen later on a
     * background thread.
     */
    override fun invoke(cloudObj: SelraRenObject) {
        var options = RioCallMethodOptions(
            "setDefaultAddress",
            args = request
        )
        // Copied into locals so the coroutine below captures these handlers.
        val onSuccess = setDefaultAddressOnSuccess
        val onError = setDefaultAddressOnError
        // Falls back to the global retry config when the options carry none. The `!!` uses below
        // depend on this.
        if (options.retry == null) options.retry = RioConfig.retryConfig


        // The job is not tied to any lifecycle, so it keeps running after the screen is gone.
        GlobalScope.launch handler1@{
            // Runs on the IO dispatcher so the request happens off the main thread; each
            // return@handler2 ends the loop and the coroutine.
            async(Dispatchers.IO) handler2@{

                // Inside apply, count, rate and this.delay refer to the retry config, and the
                // local var delay declared below shadows the config's delay, which is read only
                // once through this.delay.
                options.retry!!.apply {

                    // Zero-based index of the attempt being made; it is compared with the retry
                    // count to stop.
                    var currentTryCount = 0
                    // The first wait is already scaled by rate. For example, delay 100 and rate 2
                    // give waits of 200, 400, 800 ms.
                    var delay = (this.delay * rate).toLong()

                    // A negative count sends no request and invokes no callback.
                    if (count < 0) {
                        return@handler2
                    }

                    // Status 570 is retried with a growing delay until the retry count is reached
                    while (true) {
                        RioLogger.log("SelraRenObject.call current try count: $currentTryCount")

                        // The token check runs before every attempt, retries included.
                        val result = runCatching {
                            TokenManager.checkToken()

                            SelraRenServiceImp.exec(
                                RioActions.CALL,
                                RioServiceParam(cloudObj.options, options)
                            )
                        }

                        // Exceptions from the token check or the call go straight to onError and
                        // are not retried.
                        val response = result.getOrElse { exception ->
                            RioLogger.log("SelraRenObject.call exception: ${exception.message}")
                            withContext(Dispatchers.Main) {
                                onError.invoke(exception)
                            }
                            return@handler2
                        }

                        try {
                            // A null response counts as a failure with no details and is not
                            // retried.
                            if (response == null) {
                                withContext(Dispatchers.Main) {
                                    onError.invoke(null)
                                }
                                return@handler2

                            }

                            // Retrofit treats codes 200 to 299 as successful.
                            if (response.isSuccessful) {
                                // Falls back to RetterAddressResponse when the options set no
                                // response type.
                                val responseType =
                                    options.type ?: RetterAddressResponse::class.java
                                withContext(Dispatchers.Main) {
                                    onSuccess.invoke(response, responseType)
                                }
                                return@handler2
                            }

                            if (response.code() == 570) {
                                // Try counts run from 0 to count, so count 3 allows four requests.
                                // The last 570 response goes to onError.
                                if (currentTryCount == options.retry!!.count) {
                                    RioLogger.log("SelraRenObject.call reached max retry count = $currentTryCount and return exception")
                                    withContext(Dispatchers.Main) {
                                        onError.invoke(response)
                                    }
                                    return@handler2
                                }

                                RioLogger.log("SelraRenObject.call delay($delay millisecond) for attempt new request")
                                // delay suspends the coroutine rather than blocking the IO thread.
                                delay(delay)
                            } else {
                                // Any other unsuccessful code, such as 404 or 500, ends the loop
                                // with onError and no retry.
                                withContext(Dispatchers.Main) {
                                    onError.invoke(response)
                                }
                                return@handler2
                            }

                            // Each wait is multiplied by rate after use and cut to whole
                            // milliseconds: delay 100 with rate 1.5 gives waits 150, 225, 337.
                            delay = (delay * options.retry!!.rate).toLong()

                            if (currentTryCount == count) {
                                return@handler2
                            }
                        } catch (exception: Exception) {
                            // Exceptions raised while handling a response, including any thrown by
                            // a handler run inside withContext, end the loop with onError.
                            RioLogger.log("SelraRenObject.call exception: ${exception.message}")
                            withContext(Dispatchers.Main) {
                                onError.invoke(exception)
                            }
                            return@handler2
                        }

                        // Reached only after a 570 answer and its wait; every other outcome has
                        // already returned.
                        currentTryCount++
                    }
                }
            }

        }
    }

}
