/*
 * Configures the SMS verification alert: it cannot be cancelled, shows an input field, and offers
 * a submit button and a resend button. The shared ObjectRef lets the content builder store the
 * EditText that the submit listener later reads.
 */
package com.app.gratis.ui.shoppingCart

import android.content.DialogInterface
import android.widget.EditText
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.customView

internal class SmsVerifyAlert(private val fragment: ShoppingCartFragment, private val textInput: Ref.ObjectRef<EditText>) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<DialogInterface>) = with(alert) {
        title = "SMS ONAYI"
        isCancelable = false
        customView(SmsVerifyContent(textInput))
        positiveButton("Gönder", SmsVerifySubmitListener(fragment, textInput))
        negativeButton("Tekrar iste", SmsResendListener(fragment))
    }
}
