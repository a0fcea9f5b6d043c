/*
 * Gives the no-orders alert's positive button a handler object instead of a lambda.
 */
package com.app.gratis.ui.message

import android.content.DialogInterface

/**
 * This handler is stateless, and a new instance is created every time the listener runs.
 */
class SendMessageFragmentNoOrdersAlertButton : (DialogInterface) -> Unit {
    /**
     * The DialogInterface is accepted only to match the (DialogInterface) -> Unit type.
     */
    override fun invoke(it: DialogInterface) {
        // nothing to do, the button only closes the dialog
    }
}
