/*
 * Starts the retrying call on the IO dispatcher inside the receiver scope and returns at once.
 * Results arrive later through the callbacks, which the retry loop switches to the main
 * dispatcher.
 */
package com.app.gratis.ui.productDetail

import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchRioCall(
    callOptions: RioCallMethodOptions,
    selraRenObject: SelraRenObject,
    onError: (Any?) -> Unit,
    onSuccess: (Any?) -> Unit
) {
    launch(Dispatchers.IO) {
        selraRenObject.callWithRetry(callOptions, onError, onSuccess)
    }
}
