/*
 * Cancel-button handler for the delete alert that takes no action of its own.
 */
package com.app.gratis.ui.checkout.address

import android.content.DialogInterface

class DeleteCancelListener internal constructor() : (DialogInterface) -> Unit {
    override fun invoke(p1: DialogInterface) {
        // No action needed
    }
}
