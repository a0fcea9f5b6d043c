/*
 * Runs the return-order cloud call with retries and passes the outcome to one of two callbacks on
 * the main thread. Each attempt checks the token and then executes the call. A successful status
 * parses the body for onSuccess, and only status 570 leads to another attempt after a growing
 * delay. A null response, any other error status or a thrown exception ends the loop with onError.
 */
package com.app.gratis.ui.cancelOrderFragment

import com.app.gratis.service.retterResponse.ReturnOrderResponse
import com.google.gson.Gson
import com.selradex.rio.RioLogger
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.RioServiceParam
import com.selradex.rio.service.cloud.SelraRenServiceImp
import com.selradex.rio.util.RioActions
import com.selradex.rio.util.TokenManager
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal suspend fun retryRioCall(callOptions: RioCallMethodOptions, cloudObject: SelraRenObject, onError: (Throwable?) -> Unit, onSuccess: (ReturnOrderResponse?) -> Unit) {
    // The first wait is delay times rate, not delay alone: with delay 1000 and rate 2, the first
    // retry waits 2000 ms.
    var currentDelay = (callOptions.retry!!.delay * callOptions.retry!!.rate).toLong()
    val count = callOptions.retry!!.count

    // The range is inclusive, so count 2 allows three attempts; a negative count runs none and
    // invokes neither callback.
    for (currentTry in 0..count) {
        RioLogger.log("SelraRenObject.call current try count: $currentTry")
        // Exceptions from the token check or the call are captured here and reported once, without
        // retrying.
        val result = runCatching {
            TokenManager.checkToken()
            SelraRenServiceImp.exec(
                RioActions.CALL,
                RioServiceParam(cloudObject.options, callOptions)
            )
        }
        if (result.isSuccess) {
            try {
                val response = result.getOrNull()
                if (response == null) {
                    withContext(Dispatchers.Main) {
                        onError.invoke(null)
                    }

                    break
                }
                if (response.isSuccessful) {
                    // A type set on the options overrides the default class; a null body string
                    // makes Gson pass null to onSuccess.
                    val type: Type = callOptions.type ?: ReturnOrderResponse::class.java
                    withContext(Dispatchers.Main) {
                        onSuccess.invoke(Gson().fromJson<ReturnOrderResponse>(response.body()?.string(), type))
                    }

                    break
                }
                else{
                    // Status 570 is retried with a growing delay until the retry count is used up
                    if(response.code() == 570){
                        // On the last attempt a 570 is reported as an HttpException instead of
                        // waiting again.
                        if (currentTry == callOptions.retry!!.count) {
                            RioLogger.log("SelraRenObject.call reached max retry count = $currentTry and return exception")
                            withContext(Dispatchers.Main) {
                                onError.invoke(HttpException(response))
                            }

                            break
                        }
                        RioLogger.log("SelraRenObject.call delay($currentDelay millisecond) for attempt new request")
                        delay(currentDelay)
                        // Continuing the example, the waits then become 4000 ms and 8000 ms, and
                        // toLong drops any fraction.
                        currentDelay = (currentDelay * callOptions.retry!!.rate).toLong()
                    }
                    else{
                        withContext(Dispatchers.Main) {
                            onError.invoke(HttpException(response))
                        }

                        break
                    }


                }
            } catch (exception: Exception) {
                // Also catches failures in reading the body, in parsing the JSON and in onSuccess
                // itself, so onError can follow onSuccess.
                RioLogger.log("SelraRenObject.call exception: ${exception.message}")
                withContext(Dispatchers.Main) {
                    onError.invoke(exception)
                }

                break
            }
        } else {
            val exception = result.exceptionOrNull()
            RioLogger.log("SelraRenObject.call exception: ${exception?.message}")
            withContext(Dispatchers.Main) {
                onError.invoke(exception)
            }

            break
        }

    }


}
