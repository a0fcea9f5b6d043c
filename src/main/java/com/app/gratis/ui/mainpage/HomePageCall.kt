package com.app.gratis.ui.mainpage

import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.SelraRenSuccessResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal fun <T> CoroutineScope.homePageCall(
    callOptions: RioCallMethodOptions,
    cloudObject: SelraRenObject,
    onError: ((Throwable?) -> Unit)?,
    onSuccess: ((SelraRenSuccessResponse<T>) -> Unit)?
) {
    // Starts callHomePage on the IO dispatcher in this scope and returns at once; the Deferred is
    // not kept, so nothing awaits it.
    async(Dispatchers.IO) {
        callHomePage(callOptions, cloudObject, onError, onSuccess)
    }
}
