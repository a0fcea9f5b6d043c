/*
 * Turns the dialog's resend button into a new SMS request on the fragment.
 */
package com.app.gratis.ui.register

import android.content.DialogInterface

class ResendSmsListener(private val fragment: RegisterFragment) {

    fun onClick(dialog: DialogInterface) {
        fragment.callSendSms()
    }

}
