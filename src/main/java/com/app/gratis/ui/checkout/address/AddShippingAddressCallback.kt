/*
 * Runs once the user's cloud object is available, sending the new address through a single
 * upsertAddress call and leaving the answer or refusal to handlers that share the checkout address
 * view model.
 */
package com.app.gratis.ui.checkout.address

import com.app.gratis.service.retterRequest.AddAddressRequest
import com.app.gratis.service.retterResponse.RetterAddressResponse
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject

/**
 * Calls `upsertAddress` on the user's cloud object with the new delivery address; the answer goes
 * to ShippingAddressSuccessHandler, a refusal (the backend's RioErrorResponse) to
 * ShippingAddressErrorHandler.
 */
internal class AddShippingAddressCallback(
    private val request: AddAddressRequest,
    private val model: CheckoutAddressViewModel
) : (SelraRenObject) -> Unit {

    override fun invoke(cloudObj: SelraRenObject) {
        // The request object goes as the call's data; no HTTP method or retry setting is given
        // here.
        val callOptions = RioCallMethodOptions(methodName = "upsertAddress", data = request)
        cloudObj.call<RetterAddressResponse>(callOptions, ShippingAddressSuccessHandler(model), ShippingAddressErrorHandler(model))
    }
}
