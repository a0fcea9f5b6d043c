/*
 * Builds the SMS dialog body as a padded vertical layout holding one EditText. That view is stored
 * in the shared ObjectRef, and its element stays unset until this code runs.
 */
package com.app.gratis.ui.shoppingCart

import android.view.ViewManager
import android.widget.EditText
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.padding
import org.jetbrains.anko.verticalLayout

internal class SmsVerifyContent(private val textInput: Ref.ObjectRef<EditText>) : (ViewManager) -> Unit {
    override fun invoke(parentView: ViewManager) {
        with(parentView) {
            verticalLayout {
                padding = dip(16)
                textInput.element = editText { }
            }
        }
    }
}
