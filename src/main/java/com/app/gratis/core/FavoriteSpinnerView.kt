/*
 * Builds the body of the list-picker dialog: a prompt and a spinner fed by the given adapter, in a
 * padded vertical layout. The spinner is stored in the shared ref so other code can read the
 * chosen list.
 */
package com.app.gratis.core

import android.view.ViewManager
import android.widget.ArrayAdapter
import android.widget.Spinner
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.dip
import org.jetbrains.anko.spinner
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

internal class FavoriteSpinnerView(private val favListSpinner: Ref.ObjectRef<Spinner>,
                          private val adapter: ArrayAdapter<String>): (ViewManager) -> Unit {
    override fun invoke(p1: ViewManager) {
        (p1).verticalLayout {
            textView {
                text = "Bu ürünü hangi listeye ekleyelim"
                textSize = 13f
            }.lparams(width = wrapContent,
                height = wrapContent) {
                leftMargin = context.dip(8)
            }
            val padding = context.dip(16)
            setPadding(padding, padding, padding, padding)
            // The ref is set first, because the next two lines reach the spinner through it to
            // attach the adapter and layout params.
            favListSpinner.element = spinner()
            favListSpinner.element.adapter = adapter
            favListSpinner.element.lparams(width = wrapContent,
                height = wrapContent) {
                 topMargin = context.dip(8)
            }
        }
    }

}
