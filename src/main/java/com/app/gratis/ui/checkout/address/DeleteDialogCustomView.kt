/*
 * Singleton view builder for the delete alert that adds an empty vertical layout with 16 dp
 * padding on each side, converted to pixels by dip.
 */
package com.app.gratis.ui.checkout.address

import android.view.ViewManager
import org.jetbrains.anko.dip
import org.jetbrains.anko.verticalLayout

internal object DeleteDialogCustomView : (ViewManager) -> Unit {
    override fun invoke(customView: ViewManager) {
        with(customView) {
            verticalLayout {
                setPadding(dip(16), dip(16), dip(16), dip(16))
            }
        }
    }
}
