/*
 * Adds an empty vertical layout, padded by 16 dip, to whatever ViewManager it is invoked on. Being
 * an object, it holds no state between calls.
 */
package com.app.gratis.ui.shoppingCart

import android.view.ViewManager
import org.jetbrains.anko.dip
import org.jetbrains.anko.padding
import org.jetbrains.anko.verticalLayout

internal object RemoveItemDialogContent : (ViewManager) -> Unit {
    override fun invoke(parentView: ViewManager) {
        with(parentView) {
            verticalLayout {
                padding = dip(16)
            }
        }
    }
}
