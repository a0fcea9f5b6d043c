package com.app.gratis.ui.checkout.address

import androidx.appcompat.app.AlertDialog
import com.app.gratis.service.retterResponse.AddressesItem

internal class SelectAddressListener(
    private val type: Int,
    private val fragment: CheckoutAddressFragment,
    private val dialog: AlertDialog?
) : (AddressesItem) -> Unit {
    override fun invoke(it: AddressesItem) {
        // Type 2 picks the billing address; every other type the delivery address.
        if (type == 2) {
            fragment.selectAddressItem(it)
            dialog?.dismiss()
        } else {
            val saveEventData = fragment.viewModel.saveEvent.value
            // An unset save event counts as false, so only the delivery address is set.
            val bool = saveEventData == true
            if (bool) {
                // While a save runs, the address becomes the billing address too.
                fragment.selectAddressItem(it)
                fragment.editAddressItem(it)
            } else {
                fragment.editAddressItem(it)
            }
            dialog?.dismiss()
        }
    }
}
