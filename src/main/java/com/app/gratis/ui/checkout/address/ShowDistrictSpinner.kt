/*
 * After a 100 ms pause, shows the district spinner if the binding still exists.
 */
package com.app.gratis.ui.checkout.address

import kotlinx.coroutines.delay

internal suspend fun CheckoutAddressFragment.showDistrictSpinner() {
    delay(100)
    binding?.let {
        it.spinnerDistrict.show()
    }
}
