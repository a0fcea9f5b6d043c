package com.app.gratis.ui.addAddress

import com.app.gratis.service.retterResponse.RetterAddressResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse

class AddressSuccessListener(private val fragment: AddAddressFragment) :
    (SelraRenSuccessResponse<RetterAddressResponse>) -> Unit {
    override fun invoke(response: SelraRenSuccessResponse<RetterAddressResponse>) {
        val viewModel = fragment.viewModel as AddAddressViewModel
        if (viewModel.termsAccepted.get() == false)
            // Runs only when termsAccepted holds false, not null: the new address (the list's
            // last) is kept as the one edited from now on; a missing body or empty address list
            // sets description to null.
            viewModel.description.set(response.body?.addresses?.lastOrNull()?.id)
        viewModel.navigation.value = true
    }
}
