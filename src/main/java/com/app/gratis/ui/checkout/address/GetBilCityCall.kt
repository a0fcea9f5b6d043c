/*
 * Starts the retrying cloud call on the IO dispatcher and returns at once; the outcome comes back
 * only through onError or onSuccess, which the retry routine switches to the main dispatcher.
 */
package com.app.gratis.ui.checkout.address

import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.SelraRenSuccessResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun CoroutineScope.getBilCityCall(callOptions: RioCallMethodOptions, cloudObject: SelraRenObject, onError: ((error: Throwable?) -> Unit)?, onSuccess: ((response: SelraRenSuccessResponse<Any?>) -> Unit)?) {
    this.launch(Dispatchers.IO) {
        getBilCityCallRetry(callOptions, cloudObject, onError, onSuccess)
    }
}
