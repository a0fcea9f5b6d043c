/*
 * Runs one remote call on the IO dispatcher and hands the outcome to the onSuccess or onError
 * callback on the main thread. A successful body is parsed with Gson into FilterResponse. Only a
 * 570 status is retried, with a wait that grows by the retry rate each round. Any thrown
 * exception, null response or other unsuccessful status ends the loop after a single onError call.
 * The retry settings in callOptions must be non-null, because they are read with !! before the
 * first attempt.
 */
package com.app.gratis.ui.productList

import com.app.gratis.service.retterResponse.filter.FilterResponse
import com.google.gson.Gson
import com.selradex.rio.RioLogger
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.cloud.RioServiceParam
import com.selradex.rio.service.cloud.SelraRenServiceImp
import com.selradex.rio.util.RioActions
import com.selradex.rio.util.TokenManager

import java.lang.reflect.Type

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.HttpException

class ProductListFragmentGetFilterCall(private val callOptions: RioCallMethodOptions, private val rioObject: SelraRenObject, private val onError: (error: Throwable?)->Unit, private val onSuccess: (response: SelraRenSuccessResponse<FilterResponse>)->Unit) {

    fun start(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            callWithRetry()
        }
    }

    private suspend fun callWithRetry() {
        // The first wait is already scaled once by the rate: delay 1000 and rate 2 give 2000 ms
        // before the second attempt.
        var currentWaitTime = (callOptions.retry!!.delay * callOptions.retry!!.rate).toLong()
        val maxRetryCount = callOptions.retry!!.count
        var currentTryCount = 0
        // The loop allows count + 1 attempts: with count 3, tries 0 through 3 are made. With a
        // negative count, the body never runs and neither callback is invoked.
        while (currentTryCount <= maxRetryCount) {
            RioLogger.log("SelraRenObject.call current try count: $currentTryCount")
            val result = runCatching {
                TokenManager.checkToken()
                SelraRenServiceImp.exec(
                    RioActions.CALL,
                    RioServiceParam(rioObject.options, callOptions)
                )
            }

            // A failure in the token check or in exec goes straight to onError with no retry; only
            // a 570 response is retried.
            if (result.isFailure) {
                val error = result.exceptionOrNull()
                RioLogger.log("SelraRenObject.call exception: ${error?.message}")
                withContext(Dispatchers.Main) { onError(error) }
                return
            }

            try {
                val response = result.getOrNull()
                if (response == null) {
                    withContext(Dispatchers.Main) { onError(null) }
                    return
                }

                if (response.isSuccessful) {
                    // A type supplied in callOptions takes precedence over FilterResponse as the
                    // Gson target.
                    val successResponseType: Type = callOptions.type ?: FilterResponse::class.java
                    withContext(Dispatchers.Main) {
                        // Parsing happens on the main thread. If the body is absent, Gson gets a
                        // null string and body becomes null. A parse error thrown here leaves
                        // withContext and reaches the catch below.
                        val body: FilterResponse? = Gson().fromJson(response.body()?.string(), successResponseType)
                        onSuccess(SelraRenSuccessResponse(response.headers(), response.code(), body))
                    }
                    return
                }

                if (response.code() == 570) {
                    // This is the last allowed attempt, so the 570 response is reported as an
                    // HttpException instead of waiting again.
                    if (currentTryCount == callOptions.retry!!.count) {
                        RioLogger.log("SelraRenObject.call reached max retry count = $currentTryCount and return exception")
                        withContext(Dispatchers.Main) { onError(HttpException(response)) }
                        return
                    }

                    RioLogger.log("SelraRenObject.call delay($currentWaitTime millisecond) for attempt new request")
                    delay(currentWaitTime)
                    // The wait compounds each round: 2000 becomes 4000, then 8000, with the
                    // fraction truncated by toLong.
                    currentWaitTime = (currentWaitTime * callOptions.retry!!.rate).toLong()
                    ++currentTryCount
                } else {
                    withContext(Dispatchers.Main) { onError(HttpException(response)) }
                    return
                }
            } catch (e: Exception) {
                RioLogger.log("SelraRenObject.call exception: ${e.message}")
                withContext(Dispatchers.Main) { onError(e) }
                return
            }
        }
    }
}
