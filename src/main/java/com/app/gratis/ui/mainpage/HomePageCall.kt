package com.app.gratis.ui.mainpage

import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.SelraRenSuccessResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal inline fun <reified T> CoroutineScope.homePageCall(
    callOptions: RioCallMethodOptions,
    cloudObject: SelraRenObject,
    noinline onError: ((Throwable?) -> Unit)?,
    noinline onSuccess: ((SelraRenSuccessResponse<T>) -> Unit)?
) {
    // Starts the cloud call on the IO dispatcher in this scope and returns at once; the Deferred
    // is not kept, so nothing awaits it.
    async(Dispatchers.IO) {
        cloudObject.call<T>(callOptions, onSuccess) { onError?.invoke(it as? Throwable) }
    }
}
