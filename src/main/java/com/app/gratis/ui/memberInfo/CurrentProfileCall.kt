/*
 * Fetches the current member profile off the main thread: callCurrentProfile starts a coroutine on
 * the IO dispatcher, and runProfileCall issues the call on the cloud object. A successful response
 * goes to onSuccess, and every failure reaches onError as a Throwable.
 */
package com.app.gratis.ui.memberInfo

import com.app.gratis.service.retterResponse.RetterProfileResponse
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.SelraRenSuccessResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Returns at once without handing back the Job, so the call can only be stopped by cancelling the
 * receiving scope.
 */
fun CoroutineScope.callCurrentProfile(
    callOptions: RioCallMethodOptions,
    cloudObject: SelraRenObject,
    onError: (t: Throwable) -> Unit,
    onSuccess: (response: SelraRenSuccessResponse<RetterProfileResponse>) -> Unit,
) {
    launch(Dispatchers.IO) {
        runProfileCall(callOptions, cloudObject, onError, onSuccess)
    }
}

/**
 * Runs [callOptions] (getProfile) on [cloudObject]: the parsed profile goes to onSuccess, any
 * failure to onError.
 */
internal fun runProfileCall(
    callOptions: RioCallMethodOptions,
    cloudObject: SelraRenObject,
    onError: (t: Throwable) -> Unit,
    onSuccess: (response: SelraRenSuccessResponse<RetterProfileResponse>) -> Unit,
) {
    // A failure that is already a Throwable is passed on as is, and any other error value is
    // wrapped in an IllegalStateException built from its toString text.
    cloudObject.call<RetterProfileResponse>(callOptions, onSuccess) { error ->
        onError(error as? Throwable ?: IllegalStateException(error.toString()))
    }
}
