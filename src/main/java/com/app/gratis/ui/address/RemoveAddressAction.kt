/*
 * Sends a deleteAddress cloud call for the given request on the IO dispatcher and reports the
 * outcome to success or error listeners built from the fragment, switching to the Main dispatcher
 * for each callback. A thrown exception, a null response or any failure code other than 570 ends
 * the call at once through the error listener. A successful response goes to the success listener.
 * Code 570 makes it wait and retry, with the wait growing by the retry rate each time, until the
 * configured count is used up.
 */
package com.app.gratis.ui.address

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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RemoveAddressAction(private val request: RemoveAddressRequest, private val fragment: AddressFragment) :
    (SelraRenObject) -> Unit {

    override operator fun invoke(cloudObj: SelraRenObject) {
        val options = RioCallMethodOptions("deleteAddress", null, request)
        val successListener = RemoveAddressSuccessListener(fragment)
        val errorListener = RemoveAddressErrorListener(fragment)
        // Falls back to the global retry config, which every later options.retry!! relies on.
        if (options.retry == null) {
            options.retry = RioConfig.retryConfig
        }
        GlobalScope.launch {
            async(Dispatchers.IO) {
                // The first wait is already delay times rate, truncated to whole milliseconds:
                // with delay 1000 and rate 2 it is 2000 ms, then 4000, then 8000.
                var delayMillis = (options.retry!!.delay * options.retry!!.rate).toLong()
                val totalRetry = options.retry!!.count

                // The range is inclusive, so a count of 3 gives up to four attempts, tries 0
                // through 3.
                for (currentTry in 0..totalRetry) {
                    RioLogger.log("SelraRenObject.call current try count: $currentTry")

                    // Failures from the token check or from the call itself are captured here
                    // instead of being thrown.
                    val result = kotlin.runCatching {
                        TokenManager.checkToken()
                        SelraRenServiceImp.exec(
                            RioActions.CALL,
                            RioServiceParam(cloudObj.options, options)
                        )
                    }
                    if (result.isFailure) {
                        val throwable = result.exceptionOrNull()
                        RioLogger.log("SelraRenObject.call exception: ${throwable?.message}")
                        withContext(Dispatchers.Main) {
                            errorListener(throwable)
                        }
                        // Any exception from the call stops retrying; only code 570 leads to
                        // another attempt.
                        return@async
                    }

                    try {
                        val response = result.getOrNull()
                        if (response == null) {
                            withContext(Dispatchers.Main) {
                                errorListener(null)
                            }
                            return@async
                        }
                        if (response.isSuccessful) {
                            val type = options.type
                                    ?: RetterAddressResponse::class.java
                            withContext(Dispatchers.Main) {
                                successListener(response, type)
                            }
                            return@async
                        }
                        // 570: wait and retry with a growing delay until the retry count is reached
                        if (response.code() == 570) {
                            // On the last try, a 570 goes to the error listener instead of waiting
                            // again.
                            if (currentTry == options.retry!!.count) {
                                RioLogger.log("SelraRenObject.call reached max retry count = $currentTry and return exception")
                                withContext(Dispatchers.Main) {
                                    errorListener(response)
                                }
                                return@async
                            }
                            RioLogger.log("SelraRenObject.call delay($delayMillis millisecond) for attempt new request")
                            delay(delayMillis)
                            delayMillis = (delayMillis * options.retry!!.rate).toLong()
                        } else {
                            withContext(Dispatchers.Main) {
                                errorListener(response)
                            }
                            return@async
                        }
                    } catch (ex: Exception) {
                        // Exceptions raised while handling the response, including inside the
                        // success listener, end up here and go to the error listener.
                        RioLogger.log("SelraRenObject.call exception: ${ex.message}")
                        withContext(Dispatchers.Main) {
                            errorListener(ex)
                        }
                        return@async
                    }
                }
            }
        }
    }
}
