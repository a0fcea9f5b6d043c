/*
 * Passes the typed code to verifyForm, so the input view must have filled the shared reference
 * before this button runs.
 */
package com.app.gratis.ui.gratisCard

import android.content.DialogInterface
import android.widget.EditText
import kotlin.jvm.internal.Ref

internal class SmsSendListener(private val fragment: GratisCardFragment, private val textInput: Ref.ObjectRef<EditText>) : Function1<DialogInterface, Unit> {
	override fun invoke(p1: DialogInterface) {
		fragment.verifyForm(code = textInput.element!!.text.toString())
	}
}
