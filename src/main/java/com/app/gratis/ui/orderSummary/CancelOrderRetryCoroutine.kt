/*
 * Runs one cloud call, retrying with growing delays while the server answers with code 570. A
 * token check comes before each attempt. Every outcome ends in exactly one onError or onSuccess
 * call, made on the main dispatcher. A successful body is parsed with Gson.
 */
package com.app.gratis.ui.orderSummary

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

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CancelOrderRetryCoroutine(
    private val callOptions: RioCallMethodOptions,
    private val selraRenObject: SelraRenObject,
    private val onError: (Any?) -> Unit,
    private val onSuccess: (Any?) -> Unit
) {
    /**
     * callOptions.retry must be set, because run dereferences it with !!. The first wait is delay
     * × rate: for example, delay 1000, rate 2 and count 3 give waits of 2000, 4000 and 8000 ms.
     */
    suspend fun run(scope: CoroutineScope) {
        var currentDelay = (callOptions.retry!!.delay * callOptions.retry!!.rate).toLong()
        val maxDelayCount = callOptions.retry!!.count

        var currentTry = 0

        // Because the test is <=, count 3 allows four requests (tries 0 to 3) before the error is
        // reported.
        while (currentTry <= maxDelayCount) {
            RioLogger.log("SelraRenObject.call current try count: $currentTry")

            val result = runCatching {
                TokenManager.checkToken()
                SelraRenServiceImp.exec(
                    RioActions.CALL,
                    RioServiceParam(selraRenObject.options, callOptions)
                )
            }
            // A thrown exception, including one from the token check, ends the loop at once with
            // no retry.
            if (result.isFailure) {
                val ex = result.exceptionOrNull()
                RioLogger.log("SelraRenObject.call exception: ${ex?.message}")
                withContext(Dispatchers.Main) { onError(ex) }
                return
            }

            try {
                val response = result.getOrNull()
                if (response == null) {
                    withContext(Dispatchers.Main) { onError(null) }
                    return
                }
                if (response.isSuccessful) {
                    // When no type is given, the body is parsed as ReturnOrderResponse.
                    val type: Type = callOptions.type ?: ReturnOrderResponse::class.java
                    withContext(Dispatchers.Main) {
                        // A parse failure here is caught below and reported through onError.
                        onSuccess(Gson().fromJson<Any>(response.body()?.string(), type))
                    }
                    return
                } else if (response.code() == 570) {
                    // On the last allowed try, the 570 response is passed to onError instead of
                    // waiting again.
                    if (currentTry == callOptions.retry!!.count) {
                        RioLogger.log("SelraRenObject.call reached max retry count = $currentTry and return exception")
                        withContext(Dispatchers.Main) { onError(response) }
                        return
                    }

                    RioLogger.log("SelraRenObject.call delay($currentDelay millisecond) for attempt new request")
                    delay(currentDelay)

                    // Each wait multiplies the previous one by rate, so the delays grow
                    // geometrically.
                    currentDelay = (currentDelay * callOptions.retry!!.rate).toLong()
                    currentTry += 1
                } else {
                    // Status codes other than 570 are not retried.
                    withContext(Dispatchers.Main) { onError(response) }
                    return
                }
            } catch (ex: Exception) {
                RioLogger.log("SelraRenObject.call exception: ${ex.message}")
                withContext(Dispatchers.Main) { onError(ex) }
                return
            }
        }
    }
}
