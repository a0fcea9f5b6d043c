/*
 * Builds an empty vertical layout with 16dp padding for use as a dialog's custom view.
 */
package com.app.gratis.ui.favorite

import android.view.ViewManager

import org.jetbrains.anko.dip
import org.jetbrains.anko.padding
import org.jetbrains.anko.verticalLayout

internal object DeleteDialogViewBuilder : (ViewManager) -> Unit {
    override fun invoke(it: ViewManager) {
        it.verticalLayout {
            padding = dip(16)
        }
    }

}
