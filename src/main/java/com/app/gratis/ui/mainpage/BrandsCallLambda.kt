/*
 * Runs one cloud call on the IO dispatcher and reports the result on the main thread through
 * onSuccess or onError. Each attempt checks the token, executes the call and then inspects the
 * response. A successful response or any status other than 570 ends the loop. Status 570 waits and
 * tries again, with the count and delays taken from callOptions.retry, which must be non-null
 * because of the non-null assertions. Thrown exceptions, a null body and running out of retries
 * all end in onError.
 */
package com.app.gratis.ui.mainpage

import com.app.gratis.service.retterResponse.brands.BrandsResponse
import com.selradex.rio.RioLogger
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.cloud.RioServiceParam
import com.selradex.rio.service.cloud.SelraRenServiceImp
import com.selradex.rio.service.model.exception.NullBodyException
import com.selradex.rio.util.RioActions
import com.selradex.rio.util.TokenManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.reflect.Type
import retrofit2.HttpException

internal class BrandsCallLambda(
    private val callOptions: RioCallMethodOptions,
    private val cloudObject: SelraRenObject,
    private val onError: ((Throwable?) -> Unit)?,
    private val onSuccess: ((SelraRenSuccessResponse<BrandsResponse>) -> Unit)?
) {
    /**
     * Returns at once, because the work runs in a coroutine launched in scope, so cancelling scope
     * also stops any pending retries and delays.
     */
    operator fun invoke(scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) {
            val retryCount = callOptions.retry!!.count
            // The rate is applied even to the first wait, so a delay of 1000 with a rate of 2
            // gives waits of 2000 ms and then 4000 ms.
            var delay = (callOptions.retry!!.delay * callOptions.retry!!.rate).toLong()
            // The range includes its end, so a count of 3 allows four attempts: the first call
            // plus three retries.
            for (i in 0..retryCount) {
                RioLogger.log("SelraRenObject.call current try count: $i")
                // runCatching keeps token and call failures in result instead of throwing them.
                val result = runCatching {
                    TokenManager.checkToken()
                    SelraRenServiceImp.exec<Any>(
                        RioActions.CALL, RioServiceParam(cloudObject.options, callOptions)
                    )
                }
                // A failure of the call itself ends the loop without another attempt.
                result.exceptionOrNull()?.let {
                    RioLogger.log("SelraRenObject.call exception: ${it.message}")
                    withContext(Dispatchers.Main) {
                        onError?.invoke(it)
                    }
                    return@launch
                }
                try {
                    val body =
                        result.getOrNull() ?: return@launch withContext(Dispatchers.Main) {
                            onError?.invoke(NullBodyException("null body returned"))
                        }
                    if (body.isSuccessful) {
                        // A type set in callOptions replaces the default BrandsResponse class that
                        // is passed along with the body.
                        val type: Type = callOptions.type ?: BrandsResponse::class.java
                        return@launch withContext(Dispatchers.Main) {
                            onSuccess?.invoke(SelraRenSuccessResponse(body, type))
                        }
                    } else if (body.code() == 570) {
                        // Status 570 asks for another attempt after a growing delay
                        if (i == callOptions.retry!!.count) {
                            RioLogger.log("SelraRenObject.call reached max retry count = $i and return exception")
                            return@launch withContext(Dispatchers.Main) {
                                onError?.invoke(HttpException(body))
                            }
                        } else {
                            RioLogger.log("SelraRenObject.call delay($delay millisecond) for attempt new request")
                            delay(delay)
                            delay = (delay * callOptions.retry!!.rate).toLong()
                        }
                    } else {
                        return@launch withContext(Dispatchers.Main) {
                            onError?.invoke(HttpException(body))
                        }
                    }
                } catch (ex: Exception) {
                    RioLogger.log("SelraRenObject.call exception: ${ex.message}")
                    withContext(Dispatchers.Main) { onError?.invoke(ex) }
                    return@launch
                }
            }
        }
    }
}
