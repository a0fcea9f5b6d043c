/*
 * A no-argument callback that closes the dialog it was built with.
 */
package com.app.gratis.ui.checkout.shipping

import androidx.appcompat.app.AlertDialog

/**
 * Dismisses the dialog. A null dialog makes this a no-op.
 */
internal class CheckoutShippingFragmentFreeCargoDialogClose(
    private val dialog: AlertDialog?
) : () -> Unit {
    override fun invoke() {
        dialog?.dismiss()
    }
}
