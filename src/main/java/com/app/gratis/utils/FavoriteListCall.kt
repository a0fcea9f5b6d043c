/*
 * Starts a coroutine on the IO dispatcher that hands the call options, object and both callbacks
 * to favoriteListCallBlock, and returns the launched Job.
 */
package com.app.gratis.utils

import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.SelraRenSuccessResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun CoroutineScope.launchFavoriteListCall(
    callOptions: RioCallMethodOptions,
    selraRenObject: SelraRenObject,
    onError: ((Throwable?) -> Unit)? = null,
    onSuccess: (SelraRenSuccessResponse<*>) -> Unit
) = launch(Dispatchers.IO) {
    // onError may be left null by callers, and it is passed on as null.
    favoriteListCallBlock(callOptions, selraRenObject, onError, onSuccess)
}
