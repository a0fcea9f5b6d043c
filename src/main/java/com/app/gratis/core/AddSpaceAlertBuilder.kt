/*
 * Sets up the new-list dialog with a title, the text-field body and a positive button. The body
 * and the listener get the same ref, so the listener reads the field the body created.
 */
package com.app.gratis.core

import android.content.DialogInterface
import android.widget.EditText
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.customView

internal class AddSpaceAlertBuilder(private val textInput: Ref.ObjectRef<EditText>, private val fragment: BaseFragment<*, *>):
    (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(p1: AlertBuilder<DialogInterface>) {
        p1.title = "Yeni Liste Oluştur"
        p1.customView(AddNewSpaceCustomView(textInput))
        p1.positiveButton("Ekle", AddSpaceClickListener(fragment, textInput))
    }
}
