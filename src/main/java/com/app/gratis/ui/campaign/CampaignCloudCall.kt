/*
 * Runs one cloud method call with retries. Each attempt checks the token and executes the call. A
 * successful response is parsed and passed to onSuccess. A null, failing or non-570 error response
 * ends the loop through onError. Only code 570 waits and tries again, and the wait grows by the
 * retry rate each time. Both callbacks run on the main dispatcher.
 */
package com.app.gratis.ui.campaign

import com.app.gratis.service.retterResponse.campaignBanner.CampaignBannerResponse
import com.selradex.rio.RioLogger
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.RioServiceParam
import com.selradex.rio.service.cloud.SelraRenServiceImp
import com.selradex.rio.util.RioActions
import com.selradex.rio.util.TokenManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Inlined SelraRenObject.call: retries on response code 570 with a growing delay,
 * callbacks run on the main dispatcher.
 */
internal suspend fun rioCall(
    callOptions: RioCallMethodOptions,
    cloudObject: SelraRenObject,
    onError: ((Any?) -> Unit)?,
    onSuccess: ((Any?) -> Unit)?
) {
    // Needs callOptions.retry to be set, or the !! throws. The first wait is already delay times
    // rate: with delay 1000 and rate 1.5 it is 1500 ms, then 2250 ms.
    var delayTime = (callOptions.retry!!.delay * callOptions.retry!!.rate).toLong()
    val count = callOptions.retry!!.count

    // The range is inclusive, so count + 1 attempts run; count 2 gives tries 0, 1 and 2. A
    // negative count runs no attempt and calls neither callback.
    for (currentTry in 0..count) {
        RioLogger.log("SelraRenObject.call current try count: $currentTry")

        // A failure of the token check or of the request is captured here and reported in the else
        // branch below.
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
                when {
                    response == null -> {
                        withContext(Dispatchers.Main) { onError?.invoke(null) }
                        return
                    }
                    response.isSuccessful -> {
                        // Falls back to CampaignBannerResponse when the options give no response
                        // type.
                        val responseClazz = callOptions.type ?: CampaignBannerResponse::class.java
                        // Parses the body into responseClazz.
                        val cloudResp = com.selradex.rio.cloud.SelraRenSuccessResponse<Any?>(response, responseClazz)
                        withContext(Dispatchers.Main) { onSuccess?.invoke(cloudResp) }
                        return
                    }
                    response.code() == 570 -> {
                        // On the last allowed try, the 570 response goes to onError instead of
                        // waiting again.
                        if (currentTry == callOptions.retry!!.count) {
                            RioLogger.log("SelraRenObject.call reached max retry count = $currentTry and return exception")
                            withContext(Dispatchers.Main) { onError?.invoke(response) }
                            return
                        }
                        RioLogger.log("SelraRenObject.call delay($delayTime millisecond) for attempt new request")
                        delay(delayTime)
                    }
                    else -> {
                        withContext(Dispatchers.Main) { onError?.invoke(response) }
                        return
                    }
                }
                // Only reached after a 570 wait, since every other branch returns; this scales the
                // next wait.
                delayTime = (delayTime * callOptions.retry!!.rate).toLong()
            } catch (e: Exception) {
                // Exceptions from parsing or from onSuccess itself are reported through onError.
                RioLogger.log("SelraRenObject.call exception: ${e.message}")
                withContext(Dispatchers.Main) { onError?.invoke(e) }
                return
            }
        } else {
            val exception = result.exceptionOrNull()
            RioLogger.log("SelraRenObject.call exception: ${exception?.message}")
            withContext(Dispatchers.Main) { onError?.invoke(exception) }
            return
        }
    }
}
