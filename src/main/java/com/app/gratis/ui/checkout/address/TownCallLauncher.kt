/*
 * Starts retryTownCall on the IO dispatcher in the receiver scope and returns at once; the
 * Deferred from async is dropped, so results arrive only through the callbacks.
 */
package com.app.gratis.ui.checkout.address

import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal fun CoroutineScope.launchTownCall(
    callOptions: RioCallMethodOptions,
    cloudObject: SelraRenObject,
    onError: (Any?) -> Unit,
    onSuccess: (Any?) -> Unit,
) {
    async(Dispatchers.IO) {
        retryTownCall(callOptions, cloudObject, onError, onSuccess)
    }
}
