package com.app.gratis.ui.checkout.address

import kotlinx.coroutines.delay

internal suspend fun CheckoutAddressFragment.reloadAddressesIfNeeded(isSuccess: Boolean) {
    // The 1 s wait happens even when isSuccess is false.
    delay(1000)
    if (isSuccess) {
        reloadAddresses()
        resetAddressSelection()
    }
}
