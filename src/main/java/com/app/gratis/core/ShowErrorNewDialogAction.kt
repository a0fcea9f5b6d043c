/*
 * An error action that dismisses the held dialog, or does nothing when the dialog is null.
 */
package com.app.gratis.core

import androidx.appcompat.app.AlertDialog

class ShowErrorNewDialogAction(private val dialog: AlertDialog?) : () -> Unit {
    override fun invoke() {
        dialog?.dismiss()
    }
}
