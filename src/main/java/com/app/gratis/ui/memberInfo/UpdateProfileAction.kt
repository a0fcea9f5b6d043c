/*
 * Calls the cloud method "updateProfile" with the given request when invoked with a cloud object.
 * The work runs on Dispatchers.IO inside GlobalScope, so it is not tied to the fragment's
 * lifecycle. A response with status 570 is retried after a delay that grows each time. Every other
 * outcome is reported once, on the main thread, to success or error handlers built from the
 * fragment, and that ends the call.
 */
package com.app.gratis.ui.memberInfo

import com.app.gratis.service.retterRequest.RetterUpdateProfileRequest
import com.app.gratis.service.retterResponse.RetterProfileResponse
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

internal class UpdateProfileAction(
    private val updateRequest: RetterUpdateProfileRequest,
    private val fragment: MemberInfoFragment

) : (SelraRenObject) -> Unit {
    /**
     * Returns at once; the result reaches the handlers later, from the coroutine.
     */
    override fun invoke(cloudObj: SelraRenObject) {
        val onSuccess = UpdateProfileSuccess(fragment)
        val onError = UpdateProfileError(fragment)

        val options = RioCallMethodOptions(methodName = "updateProfile", bodyObj = updateRequest)

        // Fills in the global retry settings when none are set, which the later !! accesses rely
        // on.
        if (options.retry == null) {
            options.retry = RioConfig.retryConfig
        }

        val scope = GlobalScope
        scope.launch {
            async(Dispatchers.IO) {
                // The first wait is already scaled once. For example, delay 1000 and rate 2 give
                // 2000 ms, then 4000 ms.
                var currentDelay = (options.retry!!.delay * options.retry!!.rate).toLong()

                // The range is inclusive, so a count of 3 allows up to 4 calls.
                for (attempt in 0..options.retry!!.count) {
                    RioLogger.log("SelraRenObject.call current try count: ${attempt}")
                    val responseResult = kotlin.runCatching {
                        // The token is checked before every attempt, including retries.
                        TokenManager.checkToken()
                        SelraRenServiceImp.exec(RioActions.CALL, RioServiceParam(cloudObj.options, options))
                    }

                    val exception = responseResult.exceptionOrNull()
                    // An exception from the token check or from exec ends the call without a
                    // retry.
                    if (exception != null) {
                        RioLogger.log("SelraRenObject.call exception: ${exception.message}")
                        withContext(Dispatchers.Main) { reportThrowable(onError, exception) }
                        return@async
                    } else {
                        try {
                            val response = responseResult.getOrNull()
                            if (response == null) {
                                withContext(Dispatchers.Main) { reportNullBody(onError) }
                                return@async
                            }

                            if (response.isSuccessful) {
                                // The success body is parsed as RetterProfileResponse unless
                                // options.type names another class.
                                val type = options.type ?: RetterProfileResponse::class.java
                                withContext(Dispatchers.Main) { reportSuccess(onSuccess, response, type) }
                                return@async
                            } else {
                                when (response.code()) {
                                    // status 570 is retried after a growing delay
                                    570 -> {
                                        // On the last attempt a 570 is reported as an error
                                        // instead of waiting again.
                                        if (attempt == options.retry!!.count) {
                                            RioLogger.log("SelraRenObject.call reached max retry count = ${attempt} and return exception")
                                            withContext(Dispatchers.Main) { reportErrorResponse(onError, response) }
                                            return@async
                                        }
                                        RioLogger.log("SelraRenObject.call delay($currentDelay millisecond) for attempt new request")
                                        delay(currentDelay)
                                        // Each further wait is the previous one multiplied by
                                        // rate.
                                        currentDelay = (currentDelay * options.retry!!.rate).toLong()
                                    }
                                    else -> {
                                        // Every non-success code other than 570 is reported at
                                        // once, with no retry.
                                        withContext(Dispatchers.Main) { reportErrorResponseCopy(onError, response) }
                                        return@async
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Also catches exceptions thrown inside the report calls, because
                            // withContext rethrows them; they are then reported through
                            // reportException.
                            RioLogger.log("SelraRenObject.call exception: ${e.message}")
                            withContext(Dispatchers.Main) { reportException(onError, e) }
                            return@async
                        }
                    }
                }
            }
        }
    }
}
