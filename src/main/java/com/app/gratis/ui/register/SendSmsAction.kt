/*
 * Sends the sendSms call for a cloud object on a background coroutine and reports the outcome to
 * the register fragment on the main thread. Retry settings come from the call options, or from the
 * shared retry config when none are set. Only a server answer with code 570 is retried, and the
 * wait between tries grows by the rate factor each time. A successful response goes to the success
 * listener. A null response, any other failing code, a thrown exception, or a 570 on the last try
 * goes to the error listener. The coroutine then stops.
 */
package com.app.gratis.ui.register

import com.app.gratis.service.retterRequest.RetterSendSmsRequest
import com.app.gratis.service.retterResponse.RetterRegisterResponse
import com.selradex.rio.RioConfig
import com.selradex.rio.RioLogger
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.RioErrorResponse
import com.selradex.rio.cloud.RioServiceParam
import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.service.model.exception.NullBodyException
import com.selradex.rio.service.cloud.SelraRenServiceImp
import com.selradex.rio.util.RioActions
import com.selradex.rio.util.TokenManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.reflect.Type

/**
 * Passed as a function that receives the cloud object; the request supplies the method params, and
 * the fragment is handed to both result listeners.
 */
class SendSmsAction(private val request: RetterSendSmsRequest, private val fragment: RegisterFragment) :
    (SelraRenObject) -> Unit {

    override fun invoke(cloudObj: SelraRenObject) {
        val successCallback = SendSmsSuccessListener(fragment)
        val errorCallback = SendSmsErrorListener(fragment)

        // The retry config is filled in only when absent, and the non-null retry reads below
        // depend on it being set here.
        RioCallMethodOptions(methodName = "sendSms", params = request).apply {
            if (this.retry == null) {
                this.retry = RioConfig.retryConfig
            }
        }.also { options ->
            GlobalScope.launch {
                launch(Dispatchers.IO) {
                    // The first wait is delay times rate. With delay 1000 and rate 1.5 it is 1500
                    // ms, and the next wait is 2250 ms.
                    var currentDelay: Long = (options.retry!!.delay * options.retry!!.rate).toLong()
                    // The range is inclusive, so a count of 3 gives four attempts: the first call
                    // plus three retries.
                    for (currentTryCount in 0..options.retry!!.count) {
                        RioLogger.log("SelraRenObject.call current try count: $currentTryCount")
                        // A failure in the token check or in the request itself is caught here and
                        // handled by the else branch below.
                        val result = runCatching {
                            TokenManager.checkToken()
                            SelraRenServiceImp.exec(RioActions.CALL, RioServiceParam(cloudObj.options, options))
                        }
                        if (result.isSuccess) {
                            try {
                                val response = result.getOrNull()
                                // A null response is not retried; it ends the call with a
                                // NullBodyException.
                                if (response == null) {
                                    withContext(Dispatchers.Main) {
                                        errorCallback(NullBodyException("null body returned"))
                                    }
                                    return@launch
                                }
                                if (response.isSuccessful) {
                                    // The body is parsed as the options' type when one is set, and
                                    // as RetterRegisterResponse otherwise.
                                    val type: Type = options.type ?: RetterRegisterResponse::class.java
                                    withContext(Dispatchers.Main) {
                                        successCallback(SelraRenSuccessResponse(response, type))
                                    }
                                    return@launch
                                }
                                // Only 570 leads to a wait and another try; every other
                                // unsuccessful code is reported at once.
                                if (response.code() == 570) {
                                    // On the final attempt a 570 is passed on as an error instead
                                    // of waiting again.
                                    if (currentTryCount == options.retry!!.count) {
                                        RioLogger.log("SelraRenObject.call reached max retry count = $currentTryCount and return exception")
                                        withContext(Dispatchers.Main) {
                                            errorCallback(RioErrorResponse(response.headers(), response.code(), response.errorBody()?.string()))
                                        }
                                        return@launch
                                    }
                                    RioLogger.log("SelraRenObject.call delay($currentDelay millisecond) for attempt new request")
                                    delay(currentDelay)
                                    currentDelay = (currentDelay * options.retry!!.rate).toLong()
                                } else {
                                    withContext(Dispatchers.Main) {
                                        errorCallback(RioErrorResponse(response.headers(), response.code(), response.errorBody()?.string()))
                                    }
                                    return@launch
                                }
                            } catch (e: Exception) {
                                RioLogger.log("SelraRenObject.call exception: ${e.message}")
                                withContext(Dispatchers.Main) {
                                    errorCallback(e)
                                }
                                return@launch
                            }
                        } else {
                            // The throwable from the token check or the request is passed to the
                            // error listener without a retry.
                            val error = result.exceptionOrNull()
                            RioLogger.log("SelraRenObject.call exception: ${error?.message}")
                            withContext(Dispatchers.Main) {
                                errorCallback(error)
                            }
                            return@launch
                        }
                    }
                }
            }
        }
    }
}
