package com.app.gratis.ui.checkout.address

import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.util.RioHttpMethod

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
        val onSuccess = TownSuccessCallback(cc, cityName)
        val onError = TownErrorCallback(cc)
        // call() fills in the global retry config and runs the request off the main thread; the
        // fragment does not cancel it when it goes away.
        cloudObj.call(callOpsForGetTown, onSuccess = onSuccess, onError = onError)
    }
}
