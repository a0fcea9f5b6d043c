/*
 * Builds a padded vertical layout holding one text field prefilled with the selected wish list's
 * name, storing that field in the shared Ref.
 */
package com.app.gratis.ui.favorite

import android.view.ViewManager
import android.widget.EditText

import kotlin.jvm.internal.Ref

import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.padding
import org.jetbrains.anko.verticalLayout

internal class EditNameDialogViewBuilder(val textInput: Ref.ObjectRef<EditText>, private val fragment: FavoriteFragment): (ViewManager) -> Unit {

    override fun invoke(it: ViewManager) {
        it.verticalLayout {
            padding = dip(16)

            // The Ref's element is unset until invoke runs, so it can only be read after the view
            // is built.
            textInput.element = editText()
            // A null entry or name passes null to setText, which leaves the field empty.
            textInput.element.setText(fragment.wishLists[fragment.selectedIndex]?.listName)
        }
    }

}
