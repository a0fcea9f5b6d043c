package com.app.gratis.ui.checkout.address

import com.app.gratis.service.retterResponse.AddressesItem
import kotlinx.coroutines.delay

internal suspend fun CheckoutAddressFragment.reloadAddressesIfNeeded(isSuccess: Boolean) {
    // The 1 s wait happens even when isSuccess is false.
    delay(1000)
    if (isSuccess) {
        getAddressList(false)
        // The delivery address is picked again from the reloaded list (its default).
        viewModel.shippingLabel.set(AddressesItem())
    }
}
