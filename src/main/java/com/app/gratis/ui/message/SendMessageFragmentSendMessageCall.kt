/*
 * Sends a support message through a cloud object's sendMessage method and runs its own retry loop.
 * invoke fills in the options and defines local suspend helpers for success, thrown errors and
 * failed responses. It then launches rioLoop on IO, and each helper switches to Main before
 * calling SendMessageSuccessHandler or SendMessageErrorHandler, both built for the fragment. The
 * loop always ends by returning one of these helpers, so nothing runs after the outcome is
 * reported. Only currentTry and currentRetryDelay change from one attempt to the next.
 */
package com.app.gratis.ui.message

import com.app.gratis.service.retterRequest.SendMessageRequest
import com.app.gratis.service.retterResponse.SendMessageResponse
import com.google.gson.Gson
import com.selradex.rio.RioConfig
import com.selradex.rio.RioLogger
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.cloud.RioServiceParam
import com.selradex.rio.service.cloud.SelraRenServiceImp
import com.selradex.rio.util.RioActions
import com.selradex.rio.util.TokenManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Type

/**
 * Builds the sendMessage call and retries it only on status 570. Every outcome reaches exactly one
 * listener on the main thread, except a negative retry count, where the loop never runs and no
 * listener is called.
 */
internal class SendMessageFragmentSendMessageCall(val request: SendMessageRequest, val fragment: SendMessageFragment) : (SelraRenObject) -> Unit {
    /**
     * Takes the cloud object to send through and returns at once; the result arrives later on the
     * main thread.
     */
    override fun invoke(cloudObj: SelraRenObject) {
        val options = RioCallMethodOptions(methodName = "sendMessage", requestBody = request)
        // Both listeners are created once per invoke and shared by every attempt of this call.
        val successListener = SendMessageSuccessHandler(fragment)
        val errorListener = SendMessageErrorHandler(fragment)
        // The retry config from RioConfig is applied only when none was set. rioLoop dereferences
        // retry with !!, so it must be non-null before launch.
        options.apply {
            if (retry == null) {
                retry = RioConfig.retryConfig
            }
        }
        // This runs only for a 2xx response. The body is read as a ResponseBody and its text
        // parsed with Gson, so a null body yields a null SendMessageResponse.
        suspend fun isSucceed(resp: Response<*>, options: RioCallMethodOptions) {
            val type: Type = SendMessageResponse::class.java
            withContext(Dispatchers.Main) {
                // The body's text is parsed into SendMessageResponse and handed on with the
                // headers and status code.
                val body = Gson().fromJson<SendMessageResponse>((resp.body() as ResponseBody?)?.string(), type)
                successListener.invoke(SelraRenSuccessResponse(resp.headers(), resp.code(), body))
            }
        }

        // Receives either a thrown exception or null, the second when exec gave no response.
        suspend fun onException(exception: Throwable?) {
            withContext(Dispatchers.Main) {
                errorListener.invoke(exception)
            }
        }

        // Wraps a non-2xx response in retrofit's HttpException, which keeps the response for its
        // code and error body.
        suspend fun onFailure(resp: Response<*>) {
            withContext(Dispatchers.Main) {
                errorListener.invoke(HttpException(resp))
            }
        }


        // With count 2 there are up to 3 attempts. With delay 150 and rate 1.5 the waits are 225
        // ms, then 337 ms, because toLong truncates each product.
        suspend fun rioLoop(options: RioCallMethodOptions) {
            // Trace with count 2: attempts 0 and 1 get 570 and wait; attempt 2 gets 570, and since
            // currentTry equals count, it goes to onFailure.
            val retry = options.retry!!
            // With count 0 there is a single attempt, and a 570 fails at once without any wait.
            val count = retry.count

            // first try is zero
            var currentTry = 0
            // the first wait is already scaled by the rate
            var currentRetryDelay = (retry.delay.toDouble() * retry.rate).toLong()


            // first try index is 0 so till to equal we can do (count + 1) times
            while (currentTry <= count) {
                RioLogger.log("SelraRenObject.call current try count: $currentTry")
                // The token check and exec run in one block, so a failing token check stops the
                // call before any request is made.
                val result = runCatching {

                    // check token
                    TokenManager.checkToken()

                    // make the request
                    SelraRenServiceImp.exec(RioActions.CALL, RioServiceParam(cloudObj.options, options))
                }

                // A thrown exception from the token check or exec is never retried and is reported
                // at once.
                result.exceptionOrNull()?.let { exception ->
                    // exception has occurred so log it
                    RioLogger.log("SelraRenObject.call exception: ${exception.message}")

                    // end the loop
                    return onException(exception)
                }

                // A missing response is reported as onException(null), so the error listener must
                // accept null.
                try {
                    // response received...
                    val resp = result.getOrNull() ?: return onException(null)

                    // check if it is successful
                    if (resp.isSuccessful) {
                        // finish the loop
                        return isSucceed(resp = resp, options)
                    }

                    // it is not successful if status code is 570
                    // then we will do the retry
                    if (resp.code() == 570) {

                        // At the last attempt a 570 is reported as an HttpException instead of
                        // waiting again.
                        if (currentTry == options.retry!!.count) {
                            // number of retry reached to maximum value so return exception
                            RioLogger.log("SelraRenObject.call reached max retry count = $currentTry and return exception")

                            // finish the loop
                            return onFailure(resp = resp)
                        }
                        // Only a 570 before the last attempt reaches this point; other non-2xx
                        // codes went straight to onFailure.
                        RioLogger.log("SelraRenObject.call delay(${currentRetryDelay} millisecond) for attempt new request")

                        // it should delay a bit
                        delay(timeMillis = currentRetryDelay)

                        // increase number of retry
                        ++currentTry

                        // scale the delay by the rate for the next attempt
                        currentRetryDelay = (currentRetryDelay.toDouble() * options.retry!!.rate).toLong()

                    } else {
                        // it is not failed because of maximum retry so return the exception

                        // finish the loop
                        return onFailure(resp = resp)
                    }

                } catch (e: Exception) {
                    // exception has occurred so log it
                    RioLogger.log("SelraRenObject.call exception: ${e.message}")

                    // finish the loop
                    return onException(exception = e)
                }
            }
        }

        // start loop on coroutine scope
        GlobalScope.launch {
            // The request runs on IO and the listeners switch to Main. GlobalScope is not
            // cancelled together with the fragment.
            launch(Dispatchers.IO) {
                // The outer launch only starts this IO child, and the helpers inside rioLoop
                // switch to Main themselves.
                rioLoop(options)
            }
        }
    }
}
