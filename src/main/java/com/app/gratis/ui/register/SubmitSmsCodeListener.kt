/*
 * Handles the submit button: an empty code shows an error dialog, and any other text is sent to
 * the fragment for verification.
 */
package com.app.gratis.ui.register

import android.content.DialogInterface
import android.widget.EditText
import kotlin.jvm.internal.Ref

class SubmitSmsCodeListener(private val textInput: Ref.ObjectRef<EditText>, private val fragment: RegisterFragment) {

    fun onClick(dialog: DialogInterface) {
        // Only an empty string is rejected, so input of spaces passes through.
        if (textInput.element.text.toString().isEmpty()) {
            fragment.showErrorDialog("Lütfen SMS kodu giriniz.", true)
        } else
            fragment.callVerifySms(textInput.element.text.toString())
    }

}
