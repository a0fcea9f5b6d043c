/*
 * Configures an Anko alert with a title, a message and one positive button, as a singleton
 * function object.
 */
package com.app.gratis.ui.message

import android.content.DialogInterface
import org.jetbrains.anko.AlertBuilder

/**
 * The title and message texts are fixed, and the button handler takes no action.
 */
internal object SendMessageFragmentNoOrdersAlert : (AlertBuilder<DialogInterface>) -> Unit {
    /**
     * A fresh button handler is built each time the alert is configured.
     */
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        alert.title = "Uyarı"
        alert.message = "Kayıtlı siparişiniz bulunmamaktadır."
        alert.positiveButton("Tamam", SendMessageFragmentNoOrdersAlertButton())
    }
}
