/*
 * Dialog callback whose invoke ignores its dialog argument and does nothing.
 */
package com.app.gratis.ui.favorite

import android.content.DialogInterface

internal class CancelDialogListener : (DialogInterface) -> Unit {
    override fun invoke(p1: DialogInterface) {

    }
}
