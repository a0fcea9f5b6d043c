/*
 * Runs the "getOrders" cloud call for a cloud object, with the stored request as its parameters,
 * and hands the outcome to success and error callbacks built from the fragment. invoke builds the
 * call options, fills in a retry setting and starts callWithRetry on the IO dispatcher.
 * callWithRetry repeats the call only when the status is 570, waiting longer each time. It
 * switches to the main dispatcher before any callback runs.
 */
package com.app.gratis.ui.message

import com.app.gratis.service.retterRequest.AddToCartRequest
import com.app.gratis.service.retterResponse.GetOrderResponse
import com.selradex.rio.RioConfig
import com.selradex.rio.RioLogger
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.cloud.RioServiceParam
import com.selradex.rio.service.cloud.SelraRenServiceImp
import com.selradex.rio.service.model.exception.NullBodyException
import com.selradex.rio.service.model.exception.RioFunctionException
import com.selradex.rio.util.RioActions
import com.selradex.rio.util.TokenManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Implements a function type taking the cloud object, so it can be passed wherever a
 * (SelraRenObject) -> Unit is expected.
 */
internal class GetOrdersAction(
    private val request: AddToCartRequest,
    private val fragment: SendMessageFragment
) : (SelraRenObject) -> Unit {

    override fun invoke(cloudObj: SelraRenObject) {
        val options = RioCallMethodOptions(
            method = "getOrders",
            params = request
        )

        // Both callbacks wrap the same fragment, and callWithRetry invokes at most one of them per
        // call.
        val success = GetDataSuccessCallback(fragment)
        val error = GetDataErrorCallback(fragment)

        // callWithRetry dereferences options.retry with !!, so a missing setting is filled from
        // the global config before the call starts.
        if (options.retry == null) {
            options.retry = RioConfig.retryConfig
        }

        // The inner launch moves the network work onto the IO dispatcher, and invoke returns at
        // once without waiting for the result.
        GlobalScope.launch {
            launch(Dispatchers.IO) {
                callWithRetry(cloudObj, options, success, error)
            }
        }
    }

    private suspend fun callWithRetry(
        cloudObj: SelraRenObject,
        options: RioCallMethodOptions,
        onSuccess: ((Any) -> Unit)?,
        onError: ((Throwable?) -> Unit)?
    ) {
        // The first wait is delay times rate, and each 570 multiplies it by rate again; for
        // example, delay 1000 and rate 2 give waits of 2000 and then 4000 ms.
        var tryCount = (options.retry!!.delay * options.retry!!.rate).toLong()
        val count = options.retry!!.count

        // 0..count is inclusive, so up to count + 1 attempts are made: with count 2 that is three
        // calls.
        for (currentTryCount in 0..count) {
            RioLogger.log("SelraRenObject.call current try count: $currentTryCount")

            // The token check and the request run together, and anything either throws, including
            // a failed cast to Response, ends the loop through onError with no retry.
            val exec = runCatching {
                TokenManager.checkToken()
                SelraRenServiceImp.exec(
                    RioActions.CALL,
                    RioServiceParam(cloudObj.options, options)
                ) as Response<Any>
            }

            if (exec.isFailure) {
                val exception = exec.exceptionOrNull()
                RioLogger.log("SelraRenObject.call exception: ${exception?.message}")
                withContext(Dispatchers.Main) {
                    onError?.invoke(exception)
                }
                return
            }

            try {
                val response = exec.getOrNull()
                // A null response is reported as a NullBodyException rather than treated as
                // success.
                if (response == null) {
                    withContext(Dispatchers.Main) {
                        onError?.invoke(NullBodyException("null body returned"))
                    }
                    return
                }

                if (response.isSuccessful) {
                    // Without a type in options, the result is typed as GetOrderResponse, and the
                    // safe cast below falls back to the same class.
                    val successResponseType = options.type ?: GetOrderResponse::class.java
                    val responseBody = response.body()

                    withContext(Dispatchers.Main) {
                        onSuccess?.invoke(
                            SelraRenSuccessResponse(
                                body = responseBody,
                                statusCode = response.code(),
                                statusMessage = response.message(),
                                date = response.headers()["Date"],
                                resultType = (successResponseType as? Class<Any>)
                                    ?: GetOrderResponse::class.java
                            )
                        )
                    }
                    return
                }

                // Status 570 is retried after a growing delay until the retry count is used up
                if (response.code() == 570) {
                    // On the last allowed attempt a 570 is passed to onError as a
                    // RioFunctionException with the status message and code, with no further wait.
                    if (currentTryCount == options.retry!!.count) {
                        RioLogger.log("SelraRenObject.call reached max retry count = $currentTryCount and return exception")
                        withContext(Dispatchers.Main) {
                            onError?.invoke(
                                RioFunctionException(
                                    message = response.message(),
                                    code = response.code(),
                                    details = null
                                )
                            )
                        }
                        return
                    }
                    RioLogger.log("SelraRenObject.call delay($tryCount millisecond) for attempt new request")
                    delay(tryCount)
                    // This longer wait applies only if the next attempt also gets 570.
                    tryCount = (tryCount * options.retry!!.rate).toLong()
                } else {
                    withContext(Dispatchers.Main) {
                        onError?.invoke(
                            RioFunctionException(
                                message = response.message(),
                                code = response.code(),
                                details = null
                            )
                        )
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
        }
    }

}
