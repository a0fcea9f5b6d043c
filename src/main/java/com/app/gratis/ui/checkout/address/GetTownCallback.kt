package com.app.gratis.ui.checkout.address

import com.selradex.rio.RioConfig
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.util.RioHttpMethod
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class GetTownCallback(
    private val request: Map<String, String>,
    private val cc: CheckoutAddressFragment,
    private val cityName: String,
) : (SelraRenObject) -> Unit {

    override fun invoke(cloudObj: SelraRenObject) {
        val callOpsForGetTown = RioCallMethodOptions(
            methodName = "getPlaces",
            httpMethod = RioHttpMethod.GET,
            queryParams = request
        )
        val onSuccess = SuccessListener(cc, cityName)
        val onError = ErrorCallBack(cc)
        // retryTownCall requires a non-null retry config, so the global one is filled in when none
        // is set.
        if (callOpsForGetTown.retry == null) {
            callOpsForGetTown.retry = RioConfig.retryConfig
        }
        // GlobalScope ties the call to no lifecycle, so the fragment is not cancelling it when it
        // goes away.
        GlobalScope.launch {
            launchTownCall(
                callOptions = callOpsForGetTown,
                cloudObject = cloudObj,
                onError = onError,
                onSuccess = onSuccess
            )
        }
    }
}
