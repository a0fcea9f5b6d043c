/*
 * On click, passes the typed text to the fragment's invokeVerifyCardSms. SmsVerifyContent must
 * have filled textInput.element before the button is pressed.
 */
package com.app.gratis.ui.shoppingCart

import android.content.DialogInterface
import android.widget.EditText
import kotlin.jvm.internal.Ref

class SmsVerifySubmitListener internal constructor(private val fragment: ShoppingCartFragment, private val textInput: Ref.ObjectRef<EditText>) :
    (DialogInterface) -> Unit {
    fun onClick(dialog: DialogInterface) {
        fragment.invokeVerifyCardSms(textInput.element.text.toString())
    }

    override fun invoke(dialog: DialogInterface) = onClick(dialog)
}
