/*
 * Builds the body of the new-list dialog: a vertical layout with one text field, stored in the
 * shared ref so the click listener can read it later.
 */
package com.app.gratis.core

import android.view.ViewManager
import android.widget.EditText
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.verticalLayout

internal class AddNewSpaceCustomView(private val textInput: Ref.ObjectRef<EditText>): (ViewManager) -> Unit {

    override fun invoke(p1: ViewManager) {
        (p1).verticalLayout {
            textInput.element = editText {
                hint = "Liste Adı"
            }
            // 16 dp is converted to pixels for the screen density.
            val padding = context.dip(16)
            setPadding(padding, padding, padding, padding)
        }
    }
}
