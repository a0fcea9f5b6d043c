/*
 * A callback that dismisses the given dialog, or does nothing when it is null.
 */
package com.app.gratis.ui.mainpage

import androidx.appcompat.app.AlertDialog

internal class RateAppDismissFirst(private val dialog: AlertDialog?) : () -> Unit {

    override fun invoke() {
        dialog?.dismiss()
    }
}
