package com.app.gratis.ui.addAddress

import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.SelraRenSuccessResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Launches the getDistrict call of the SelraRenObject on the IO dispatcher
 *
 * @param [callOptions] A [RioCallMethodOptions] object includes see [RioCallMethodOptions]
 * @param [cloudObject] A [SelraRenObject] object includes see [SelraRenObject]
 * @param [onError] invoked if an error occurs
 * @param [onSuccess] invoked if the call is successful
 *
 * @see [executeCall]
 * */
fun <T> CoroutineScope.getDistrictCall(
    callOptions: RioCallMethodOptions,
    cloudObject: SelraRenObject,
    onError: ((Throwable?) -> Unit)?,
    onSuccess: ((SelraRenSuccessResponse<T>) -> Unit)?
) {
    // Returns once the coroutine is launched; any outcome reaches the caller only through onError
    // or onSuccess, never as a return value.
    launch(Dispatchers.IO) {
        executeCall(cloudObject, callOptions, onError, onSuccess)
    }
}
