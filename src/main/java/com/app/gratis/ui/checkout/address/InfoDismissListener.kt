/*
 * Positive-button handler for the info alert that dismisses the dialog it is given.
 */
package com.app.gratis.ui.checkout.address

import android.content.DialogInterface

class InfoDismissListener internal constructor() : (DialogInterface) -> Unit {
    override fun invoke(p1: DialogInterface) {
        p1.dismiss()
    }
}
