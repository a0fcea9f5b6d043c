/*
 * After a 100 ms pause, shows spinnerBillingCity if the binding still exists.
 */
package com.app.gratis.ui.checkout.address

import kotlinx.coroutines.delay

internal suspend fun CheckoutAddressFragment.showProvinceSpinner() {
    delay(100)
    binding?.let {
        it.spinnerBillingCity.show()
    }
}
