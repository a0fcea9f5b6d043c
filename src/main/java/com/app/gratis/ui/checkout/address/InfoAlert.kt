/*
 * Builds the info alert. InfoDialogView fills the content and stores its TextView in the shared
 * infoText reference, and the single positive button closes the dialog through
 * InfoDismissListener.
 */
package com.app.gratis.ui.checkout.address

import android.widget.TextView
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.customView
import android.content.DialogInterface

internal class InfoAlert(
    private val infoText: Ref.ObjectRef<TextView?>,
    private val fragment: CheckoutAddressFragment
) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        with(alert) {
            customView(InfoDialogView(infoText, fragment))
            positiveButton("Tamam", InfoDismissListener())
        }
    }
}
