package com.app.gratis.ui.shoppingCart

import android.content.DialogInterface

/**
 * Cancelling only lets the dialog close; no cart state changes.
 */
class RemoveItemCancelListener internal constructor() : (DialogInterface) -> Unit {
    fun onClick(dialog: DialogInterface) {
        // Nothing to do beyond closing the dialog.
    }

    override fun invoke(dialog: DialogInterface) = onClick(dialog)
}
