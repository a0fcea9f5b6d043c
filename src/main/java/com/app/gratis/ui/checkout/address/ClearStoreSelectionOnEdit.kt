/*
 * Calls onStoreChanged, waits 500 ms, then sets an empty AddressesItem as the store selection.
 */
package com.app.gratis.ui.checkout.address

import com.app.gratis.service.retterResponse.AddressesItem
import kotlinx.coroutines.delay

internal suspend fun CheckoutAddressFragment.clearStoreSelectionOnEdit() {
    onStoreChanged()
    delay(500)
    binding?.viewModel?.storeSelection?.set(AddressesItem())
}
