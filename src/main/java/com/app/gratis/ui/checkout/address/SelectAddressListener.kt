package com.app.gratis.ui.checkout.address

import androidx.appcompat.app.AlertDialog
import com.app.gratis.service.retterResponse.AddressesItem
import databinding.CheckoutAddressBinding

internal class SelectAddressListener(
    private val type: Int,
    private val fragment: CheckoutAddressFragment,
    private val dialog: AlertDialog?
) : (AddressesItem) -> Unit {
    override fun invoke(it: AddressesItem) {
        // Type 2 only selects the address; every other type opens it for editing.
        if (type == 2) {
            fragment.selectAddressItem(it)
            dialog?.dismiss()
        } else {
            val binding = fragment.getBinding() as CheckoutAddressBinding?
            val saveEventData = binding?.address?.saveEvent?.value
            // A null binding or an unset save event counts as false, so only the edit runs.
            val bool = saveEventData == true
            if (bool) {
                // Selection runs before editing when the save event is true.
                fragment.selectAddressItem(it)
                fragment.editAddressItem(it)
            } else {
                fragment.editAddressItem(it)
            }
            dialog?.dismiss()
        }
    }
}
