package com.app.gratis.ui.cancelOrderFragment

import com.app.gratis.service.retterResponse.ReturnOrderResponse
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

// Runs the call on the IO dispatcher; the callbacks are delivered on the main thread.
internal fun launchRioCall(scope: CoroutineScope, callOptions: RioCallMethodOptions, cloudObject: SelraRenObject, onError: (Throwable?) -> Unit, onSuccess: (ReturnOrderResponse?) -> Unit) {
    // The returned Deferred is never awaited, so results reach the caller only through onError or
    // onSuccess.
    scope.async(Dispatchers.IO) {
        retryRioCall(callOptions, cloudObject, onError, onSuccess)
    }
}
