/*
 * Runs the password reset call when invoked with a cloud object. It builds options naming the
 * remote method updatePasswordWithToken with the request as body, and fills in the shared retry
 * config if none is set. It then starts a coroutine on the IO dispatcher that sends the call in a
 * loop. A 570 status is retried after a growing delay; any other result ends the loop and passes
 * the response or exception to the fragment's success or error handler on the main thread.
 */
package com.app.gratis.ui.resetPassword

import com.app.gratis.service.retterRequest.ResetPasswordRequest
import com.app.gratis.service.retterResponse.RetterErrorResponse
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class ResetPasswordCloudCallback(private val request: ResetPasswordRequest, private val fragment: ResetPasswordFragment) : (SelraRenObject) -> Unit {
    override fun invoke(cloudObj: SelraRenObject) {
        var options = RioCallMethodOptions(methodName = "updatePasswordWithToken", body = request)
        val error = errorHandler(fragment)
        val success =
            successHandler(
                fragment,
            )

        // Every later read of options.retry uses !!, so this default has to be set before the
        // coroutine starts.
        if (options.retry == null) {
            options.retry = RioConfig.retryConfig
        }

        GlobalScope.launch {
            launch(Dispatchers.IO) {
                // Rebinds the captured var as a val, so the loop works on one fixed reference.
                val options: RioCallMethodOptions = options
                var currentTryCount = 0
                // The first wait is already delay times rate, and each retry multiplies it by rate
                // again; with delay 1000 and rate 2 the waits are 2000, 4000 and 8000 ms.
                var currentDelay: Long = (options.retry!!.delay * options.retry!!.rate).toLong()
                // count is never changed here, so for a non-negative count this stays true and the
                // loop ends only through a break; a negative count skips the loop and calls
                // neither handler.
                while (options.retry!!.count >= 0) {
                    RioLogger.log("SelraRenObject.call current try count: " + currentTryCount)
                    val result = runCatching {
                        // The token is checked before every attempt; a throw here or from exec
                        // goes to the failure branch below.
                        TokenManager.checkToken()

                        SelraRenServiceImp.exec(RioActions.CALL, RioServiceParam(cloudObj.options, options))
                    }

                    if (result.isSuccess) {
                        try {
                            val response: Response<*>? = result.getOrNull()

                            if (response == null) {
                                withContext(Dispatchers.Main) {
                                    error(null)
                                }

                                break
                            } else {
                                if (response.isSuccessful) {
                                    // When the options carry no type, RetterErrorResponse is
                                    // handed to the success handler as the type.
                                    val type = options.type ?: RetterErrorResponse::class.java
                                    withContext(Dispatchers.Main) {
                                        success(response, type)
                                    }
                                    break
                                }
                                // 570 is the status that is retried after a delay
                                if (response.code() != 570) {
                                    withContext(Dispatchers.Main) {
                                        error(response)
                                    }
                                    break
                                } else {
                                    // currentTryCount starts at 0, so up to count + 1 requests are
                                    // sent; with count 3, the fourth 570 reply goes to the error
                                    // handler.
                                    if (currentTryCount == options.retry!!.count) {
                                        RioLogger.log("SelraRenObject.call reached max retry count = " + currentTryCount + " and return exception")
                                        withContext(Dispatchers.Main) {
                                            error(response)
                                        }
                                        break
                                    } else {
                                        RioLogger.log("SelraRenObject.call delay(" + currentDelay + " millisecond) for attempt new request")
                                        delay(currentDelay)
                                        currentTryCount++
                                        currentDelay = (currentDelay * options.retry!!.rate).toLong()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Anything thrown while handling the response, including from the
                            // handlers or delay, is logged, passed to the error handler, and ends
                            // the loop.
                            RioLogger.log("SelraRenObject.call exception: " + e.message)
                            withContext(Dispatchers.Main) {
                                error(e)
                            }
                            break
                        }
                    } else {
                        val exception = result.exceptionOrNull()
                        RioLogger.log("SelraRenObject.call exception: " + exception?.message)
                        withContext(Dispatchers.Main) {
                            error(exception)
                        }
                        break
                    }
                }
            }
        }
    }
}
