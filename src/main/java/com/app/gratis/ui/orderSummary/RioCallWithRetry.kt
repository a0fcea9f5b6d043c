/*
 * Runs a cloud object call through the service executor in a loop and retries only on status 570.
 * The outcome goes to one of two optional callbacks. Each attempt checks the token first, and a
 * throw there or in the call ends the loop with onError. Every callback is invoked on
 * Dispatchers.Main. options1.retry must be non-null.
 */
package com.app.gratis.ui.orderSummary

import com.app.gratis.service.retterResponse.SaleContratResponse
import com.google.gson.Gson
import com.selradex.rio.RioLogger
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.RioErrorResponse
import com.selradex.rio.cloud.RioServiceParam
import com.selradex.rio.service.cloud.SelraRenServiceImp
import com.selradex.rio.util.RioActions
import com.selradex.rio.util.TokenManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

// Calls the cloud object method; a 570 answer is retried after a delay that grows by the retry rate
suspend fun rioCallWithRetry(options1: RioCallMethodOptions, rioObj: SelraRenObject, onError: ((Any?) -> Unit)?,onSuccess: ((Any?) -> Unit)?): Unit {
    // The first wait already includes one multiplication: a delay of 1000 and a rate of 2 give
    // 2000 ms, then 4000, then 8000.
    var waitTime = (options1.retry!!.delay * options1.retry!!.rate).toLong()
    // A negative count returns without sending any request and without calling either callback.
    if (options1.retry!!.count < 0) return
    var i = 0
    while (true) {
        RioLogger.log("SelraRenObject.call current try count: $i")
        val response: Response<RioApiResponse?>?
       try {
            // The token check runs before every attempt, including each retry.
            TokenManager.checkToken()
            response = SelraRenServiceImp.exec(
                RioActions.CALL,
                RioServiceParam(rioObj.options, options1)
            ) as Response<RioApiResponse?>?
        } catch (ex: Throwable) {
            RioLogger.log("SelraRenObject.call exception: " + ex.message)
            withContext(Dispatchers.Main) {
                onError?.invoke(ex)
            }
            return
        }

        try {
            // A null response is reported as an empty RioErrorResponse.
            if (response == null) {
                withContext(Dispatchers.Main) {
                    val errorResponse = RioErrorResponse()
                    onError?.invoke(errorResponse)
                }
                return
            }

            if (response.isSuccessful()) {
                // Without a type in the options, the body is parsed as SaleContratResponse.
                val type: Class<out Any> = options1.type?: SaleContratResponse::class.java
                withContext(Dispatchers.Main) {
                    if (response.body() == null) {
                        // A null body still reaches onSuccess, as a string rather than a parsed
                        // object.
                        onSuccess?.invoke("0-" +"-"+ response.body())
                    } else {
                        // A successful HTTP status whose body carries an error field still goes to
                        // onError, with the headers and code but an empty message.
                        if (response.body()?.error == null) {
                            onSuccess?.invoke(
                                Gson().fromJson<Any>((response.body() as ResponseBody?)?.string(), type))
                        } else {
                            val errorResponse = RioErrorResponse(response.headers(), response.code(), "")
                            onError?.invoke(errorResponse)
                        }
                    }
                }
                return
            }

            if (response.code() == 570) {
                // count is the number of retries, so a count of 2 allows attempts i = 0, 1 and 2.
                // A 570 on the third attempt sends the error body to onError.
                if (i == options1.retry!!.count) {
                    RioLogger.log("SelraRenObject.call reached max retry count = $i and return exception")
                    withContext(Dispatchers.Main) {
                        val errorResponse = RioErrorResponse(response.headers(), response.code(), response.errorBody()?.string())
                        onError?.invoke(errorResponse)
                    }
                    return
                }

                RioLogger.log("SelraRenObject.call delay($waitTime millisecond) for attempt new request")
                delay(waitTime)
                i++
                waitTime = (waitTime * options1.retry!!.rate).toLong()
            } else {
                // Any other failing status goes straight to onError without a retry.
                withContext(Dispatchers.Main) {
                    val errorResponse = RioErrorResponse(response.headers(), response.code(), response.errorBody()?.string())
                    onError?.invoke(errorResponse)
                }
                return
            }
        }  catch (ex: Exception) {
                // This catch covers failures while reading or parsing the response, including
                // those inside the main-thread blocks.
                RioLogger.log("SelraRenObject.call exception: " + ex.message)
                withContext(Dispatchers.Main) {
                    onError?.invoke(ex)
                }
                return
            }

    }
}
