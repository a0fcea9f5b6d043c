/*
 * Calls onStoreChanged, waits 500 ms, then empties the shipping label; if the binding is gone by
 * then, nothing is reset.
 */
package com.app.gratis.ui.checkout.address

import com.app.gratis.service.retterResponse.AddressesItem
import kotlinx.coroutines.delay

internal suspend fun CheckoutAddressFragment.clearAddressFieldsAfterDelay() {
    onStoreChanged()
    delay(500)
    binding?.viewModel?.shippingLabel?.set(AddressesItem())
    // The store selection is also emptied, but only while the same-address checkbox is checked.
    if (binding?.sameAddressCheckbox?.isChecked == true) {
        binding?.viewModel?.storeSelection?.set(AddressesItem())
    }
}
