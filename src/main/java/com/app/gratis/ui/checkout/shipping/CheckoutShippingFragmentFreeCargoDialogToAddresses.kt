/*
 * A no-argument callback that closes its dialog, if there is one, and then asks the fragment to
 * open the address list.
 */
package com.app.gratis.ui.checkout.shipping

import androidx.appcompat.app.AlertDialog

internal class CheckoutShippingFragmentFreeCargoDialogToAddresses(
    private val dialog: AlertDialog?,
    private val fragment: CheckoutShippingFragment
) : () -> Unit {
    override fun invoke() {
        dialog?.dismiss()
        // The dialog is closed first, then the address list opens.
        fragment.navigateToAddresses()
    }
}
