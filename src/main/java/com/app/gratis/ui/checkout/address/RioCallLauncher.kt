/*
 * Starts the retry loop in executeCallWithRetry as a child coroutine of the receiver scope, so the
 * network work runs on the IO dispatcher while the loop itself switches callbacks back to Main.
 */
package com.app.gratis.ui.checkout.address

import com.app.gratis.service.retterResponse.RetterAddressResponse
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.SelraRenSuccessResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/** Runs the cloud call on the IO dispatcher. */
internal fun CoroutineScope.launchCall(
    callOptions: RioCallMethodOptions,
    cloudObject: SelraRenObject,
    onError: ((Throwable?) -> Unit)?,
    onSuccess: ((SelraRenSuccessResponse<RetterAddressResponse>) -> Unit)?
) {
    // Results reach the caller only through onSuccess or onError, never through the Deferred that
    // async returns.
    async(Dispatchers.IO) {
        executeCallWithRetry(
            callOptions = callOptions,
            cloudObject = cloudObject,
            onError = onError,
            onSuccess = onSuccess
        )
    }
}
