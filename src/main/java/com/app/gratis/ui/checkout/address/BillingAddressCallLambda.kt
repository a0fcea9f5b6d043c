package com.app.gratis.ui.checkout.address

import com.app.gratis.service.retterRequest.AddAddressRequest
import com.selradex.rio.RioConfig
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Calls `upsertAddress` on the given cloud object with the billing address request. */
internal class BillingAddressCallLambda(
    private val request: AddAddressRequest,
    private val model: CheckoutAddressViewModel
) : (SelraRenObject) -> Unit {

    override fun invoke(cloudObj: SelraRenObject) {
        val callOptions = RioCallMethodOptions(
            methodName = "upsertAddress",
            data = request
        ).apply {
            // A retry config already set on the options is kept, and the retry loop needs a
            // non-null one.
            if (retry == null) retry = RioConfig.retryConfig
        }

        val onError = CheckoutAddressViewModelBillingError(model)
        val onSuccess = CheckoutAddressViewModelBillingSuccess(model)

        // GlobalScope is bound to no lifecycle, so the call runs on after model's screen is gone.
        GlobalScope.launch {
            launchCall(callOptions, cloudObj, onError, onSuccess)
        }
    }
}
