/*
 * Builds the SMS confirmation dialog: a padded numeric input, a submit button and a resend button.
 * The created field is stored in the shared ref, which the submit listener also holds, so that it
 * can read the typed code when pressed.
 */
package com.app.gratis.ui.register

import android.text.InputType
import android.widget.EditText
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.padding
import org.jetbrains.anko.verticalLayout

class SmsVerifyAlert(
    private val textInput: Ref.ObjectRef<EditText>,
    private val fragment: RegisterFragment
) : (AlertBuilder<*>) -> Unit {

    override fun invoke(invoke: AlertBuilder<*>) {
        invoke.apply {
            title = "SMS ONAYI"
            isCancelable = true

            customView {
                verticalLayout {
                    padding = dip(16)
                    // This assignment fills the ref that SubmitSmsCodeListener reads; before the
                    // dialog is built, the ref holds no field.
                    textInput.element = editText {
                        inputType = InputType.TYPE_CLASS_NUMBER
                    }
                }
            }

            positiveButton("Gönder", SubmitSmsCodeListener(textInput, fragment)::onClick)
            negativeButton("Tekrar iste", ResendSmsListener(fragment)::onClick)
        }
    }
}
