/*
 * Starts executeCall on the IO dispatcher as a child of the receiving scope and returns without
 * waiting, so cancelling the scope also cancels pending retries.
 */
package com.app.gratis.ui.addAddress

import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.SelraRenSuccessResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun <T> CoroutineScope.launchCloudCall(
    callOptions: RioCallMethodOptions,
    cloudObject: SelraRenObject,
    onError: ((Throwable?) -> Unit)?,
    onSuccess: ((SelraRenSuccessResponse<T>) -> Unit)?
) {
    launch(Dispatchers.IO) {
        executeCall(cloudObject, callOptions, onError, onSuccess)
    }
}
