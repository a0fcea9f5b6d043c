/*
 * Fetches shipping companies for a checkout fragment by calling the cloud function
 * getShippingCompanies as a GET, with the request map as query string. When invoked with a
 * SelraRenObject, it builds call options and runs the request on the IO dispatcher. It retries
 * only while the response code is 570, waiting longer each time. Outcomes are handed on the main
 * thread to helper calls together with the fragment's success or error listener.
 */
package com.app.gratis.ui.checkout.shipping

import com.app.gratis.service.retterResponse.ShippingCompanyResponse
import com.selradex.rio.RioConfig
import com.selradex.rio.RioLogger
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.RioServiceParam
import com.selradex.rio.service.cloud.SelraRenServiceImp
import com.selradex.rio.util.RioActions
import com.selradex.rio.util.RioHttpMethod
import com.selradex.rio.util.TokenManager
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShippingCompanyCall(
    private val request:Map<String,String>,
    private val fragment: CheckoutShippingFragment
): (SelraRenObject) -> Unit {

    /**
     * Returns at once, because the request runs in a launched coroutine; cloudObj only supplies
     * the API options.
     */
    override fun invoke(cloudObj: SelraRenObject) {

        val options = RioCallMethodOptions(
            functionName = "getShippingCompanies", httpMethod = RioHttpMethod.GET,
            queryString = request
        )
        val onSuccess = ShippingCompanySuccessListener(fragment = fragment)
        val onError = ShippingCompanyErrorListener(fragment = fragment)
        // Filling in the global retry config keeps the later retry!! dereferences from failing
        // when the options carry no retry setting.
        if (options.retry == null) {
            options.retry = RioConfig.getRetryConfig()
        }
        GlobalScope.launch {

            // Network work stays on Dispatchers.IO, and each outcome switches to Dispatchers.Main
            // through withContext.
            launch(Dispatchers.IO) {
                // The first wait is already scaled once: delay 1000 and rate 2 give 2000 ms before
                // the second attempt, then 4000 and 8000.
                var delay = (options.retry!!.delay * options.retry!!.rate).toLong()
                var maxCount = options.retry!!.count
                // A negative retry count skips the request entirely, and no listener is called.
                if (maxCount < 0) {
                    return@launch
                } else {
                    var currentTry = 0
                    while (true) {
                        RioLogger.log("SelraRenObject.call current try count: $currentTry")
                        // runCatching captures failures from the token check and the service call;
                        // these go to the else branch below, not to the catch.
                        val response = runCatching {
                            TokenManager.checkToken()

                            SelraRenServiceImp.exec(
                                RioActions.CALL, RioServiceParam(
                                    apiOptions = cloudObj.getOptions(),
                                    executionOptions = options
                                )
                            )
                        }

                        if (response.isSuccess) {
                            // Failures while handling a returned response, including those thrown
                            // inside the main-thread helpers, are reported through exceptionError.
                            try {
                                val successResponse = response.getOrNull()

                                if (successResponse == null) {
                                    withContext(Dispatchers.Main) {
                                        nullBodyError(onError)
                                    }
                                } else if (successResponse.isSuccessful) {
                                    // When the options carry no type, the type passed on defaults
                                    // to ShippingCompanyResponse.
                                    val type: Type = options.type
                                        ?: ShippingCompanyResponse::class.java
                                    withContext(Dispatchers.Main) {
                                        successResponse(
                                            onSuccess, successResponse, type
                                        )
                                    }
                                } else if (successResponse.code() == 570) {
                                    // 570 is retried with a growing delay until the retry count is reached
                                    if (currentTry == options.retry!!.count) {
                                        // With count 2, attempts 0, 1 and 2 are made, so three
                                        // requests in total before this reports.
                                        RioLogger.log("SelraRenObject.call reached max retry count = $currentTry and return exception")
                                        withContext(Dispatchers.Main) {
                                            maxRetryError(
                                                onError, successResponse
                                            )
                                        }
                                    } else {
                                        RioLogger.log("SelraRenObject.call delay($delay millisecond) for attempt new request")
                                        // Suspends only this coroutine, then grows the wait by
                                        // rate for the attempt after next.
                                        kotlinx.coroutines.delay(delay)
                                        delay =
                                            (delay * options.retry!!.rate).toLong()
                                        if (currentTry == maxCount) break
                                        // Only this path skips the final break and sends another
                                        // request.
                                        currentTry++
                                        continue
                                    }

                                } else {
                                    withContext(Dispatchers.Main) {
                                        responseError(onError, successResponse)
                                    }
                                }
                            } catch (e: Exception) {
                                RioLogger.log("SelraRenObject.call exception: " + e.message)
                                withContext(Dispatchers.Main) {
                                    exceptionError(onError, e)
                                }
                            }
                        } else {
                            // Reached when runCatching caught a throwable, whose message may be
                            // null.
                            RioLogger.log("SelraRenObject.call exception: " + response.exceptionOrNull()?.message)
                            withContext(Dispatchers.Main) {
                                exceptionError(onError, response.exceptionOrNull())
                            }
                        }
                        // Any outcome other than a retried 570 leaves the loop after one pass.
                        break
                    }
                }
            }
        }


    }
}
