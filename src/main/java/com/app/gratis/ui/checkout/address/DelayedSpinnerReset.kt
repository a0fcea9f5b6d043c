/*
 * Waits 100 ms, then shows the city spinner if the fragment's binding exists.
 */
package com.app.gratis.ui.checkout.address

import com.skydoves.powerspinner.PowerSpinnerView
import kotlinx.coroutines.delay

suspend fun CheckoutAddressFragment.resetSpinnerAfterDelay() {
    delay(100L)
    getBinding()?.spinnerCity?.show()
}
