/*
 * Calls onStoreChanged, waits 500 ms, then empties the store selection; a null binding by then
 * skips the reset.
 */
package com.app.gratis.ui.checkout.address

import com.app.gratis.service.retterResponse.AddressesItem
import kotlinx.coroutines.delay

internal suspend fun CheckoutAddressFragment.clearStoreSelectionAfterDelay() {
    onStoreChanged()
    delay(500)
    binding?.viewModel?.storeSelection?.set(AddressesItem())
}
