package com.app.gratis.ui.checkout.address

import com.app.gratis.service.retterRequest.AddAddressRequest
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.app.gratis.service.retterResponse.RetterAddressResponse

/** Calls `upsertAddress` on the given cloud object with the billing address request. */
internal class BillingAddressCallLambda(
    private val request: AddAddressRequest,
    private val model: CheckoutAddressViewModel
) : (SelraRenObject) -> Unit {

    override fun invoke(cloudObj: SelraRenObject) {
        val callOptions = RioCallMethodOptions(
            methodName = "upsertAddress",
            data = request
        )

        val onError = BillingAddressErrorHandler(model)
        val onSuccess = BillingAddressSuccessHandler(model)

        // The call is bound to no lifecycle, so it runs on after model's screen is gone. A refusal
        // reaches onError as the backend's RioErrorResponse, its message shown to the user.
        cloudObj.call<RetterAddressResponse>(callOptions, onSuccess, onError)
    }
}
