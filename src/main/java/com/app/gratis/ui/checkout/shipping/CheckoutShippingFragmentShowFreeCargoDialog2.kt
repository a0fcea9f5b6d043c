package com.app.gratis.ui.checkout.shipping

import androidx.appcompat.app.AlertDialog

internal class `CheckoutShippingFragmentShowFreeCargoDialog2`(
    private val dialog: AlertDialog?,
    private val `this$0`: CheckoutShippingFragment
) : () -> Unit {
    override fun invoke() {
        dialog?.dismiss()
        // The dialog is closed first, then the address list opens.
        `this$0`.navigateToAddresses()
    }
}
