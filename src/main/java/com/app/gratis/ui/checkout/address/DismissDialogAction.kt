/*
 * No-argument callback that dismisses the held dialog and does nothing when it is null.
 */
package com.app.gratis.ui.checkout.address

import androidx.appcompat.app.AlertDialog

internal class DismissDialogAction(private val dialog: AlertDialog?) : () -> Unit {
    override fun invoke() {
        dialog?.dismiss()
    }
}
