/*
 * Sends one cloud-object call through the service layer and repeats it while the server answers
 * 570, waiting longer before each new try. Each way out of the loop reports through a callback on
 * the main thread: onSuccess for a successful response, onError for a null body, any other HTTP
 * code, a thrown exception, or a 570 on the last allowed attempt.
 */
package com.app.gratis.ui.checkout.address

import com.app.gratis.service.retterResponse.RetterAddressResponse
import com.selradex.rio.RioLogger
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.cloud.RioServiceParam
import com.selradex.rio.service.cloud.SelraRenServiceImp
import com.selradex.rio.util.RioActions
import com.selradex.rio.util.TokenManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Calls the cloud object method, retrying while the server answers with code 570, and
 * reports the outcome to [onSuccess] or [onError] on the main thread.
 */
internal suspend fun executeCallWithRetry(
    callOptions: RioCallMethodOptions,
    cloudObject: SelraRenObject,
    onError: ((Throwable?) -> Unit)?,
    onSuccess: ((SelraRenSuccessResponse<RetterAddressResponse>) -> Unit)?
) {
    // The first wait is already delay times rate, not the bare delay.
    var responseDelayInMillis = (callOptions.retry!!.delay * callOptions.retry!!.rate).toLong()
    val count = callOptions.retry!!.count

    // The range is inclusive, so count 2 allows up to three requests; a negative count makes the
    // range empty and neither callback runs.
    for (attempt in 0..count) {
        RioLogger.log("SelraRenObject.call current try count: $attempt")

        // A failure in checkToken is caught here too and goes to onError at once, without any
        // retry.
        val result = runCatching {
            TokenManager.checkToken()
            SelraRenServiceImp.exec(
                RioActions.CALL,
                RioServiceParam(cloudObject.options, callOptions)
            )
        }

        if (result.isSuccess) {
            // This try also wraps the callback calls, so an exception thrown from onSuccess ends
            // up passed to onError.
            try {
                val response = result.getOrNull()

                if (response == null) {
                    notifyNullBody(onError)
                    return
                }

                if (response.isSuccessful) {
                    // When the options name no type, the body is read as RetterAddressResponse.
                    val type = callOptions.type ?: RetterAddressResponse::class.java
                    withContext(Dispatchers.Main) {
                        onSuccess?.invoke(SelraRenSuccessResponse(response, type))
                    }
                    return
                }

                // Code 570 means the request may be retried after a delay
                if (response.code() == 570) {
                    if (attempt == callOptions.retry!!.count) {
                        RioLogger.log("SelraRenObject.call reached max retry count = $attempt and return exception")
                        withContext(Dispatchers.Main) {
                            onError?.invoke(HttpException(response))
                        }
                        return
                    }

                    RioLogger.log("SelraRenObject.call delay($responseDelayInMillis millisecond) for attempt new request")
                    delay(responseDelayInMillis)
                    // The wait grows geometrically and toLong drops fractions: delay 1000 with
                    // rate 1.5 waits 1500, then 2250, then 3375 ms.
                    responseDelayInMillis = (responseDelayInMillis * callOptions.retry!!.rate).toLong()
                } else {
                    withContext(Dispatchers.Main) {
                        onError?.invoke(HttpException(response))
                    }
                    return
                }
            } catch (e: Exception) {
                RioLogger.log("SelraRenObject.call exception: ${e.message}")
                withContext(Dispatchers.Main) {
                    onError?.invoke(e)
                }
                return
            }
        } else {
            val t = result.exceptionOrNull()
            RioLogger.log("SelraRenObject.call exception: ${t?.message}")
            withContext(Dispatchers.Main) {
                onError?.invoke(t)
            }
            return
        }
    }
}
