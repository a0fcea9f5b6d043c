/*
 * Dialog listener that, on click, calls the fragment's invokeCreateGratisCard and ignores the
 * dialog.
 */
package com.app.gratis.ui.shoppingCart

import android.content.DialogInterface

class SmsResendListener internal constructor(private val fragment: ShoppingCartFragment) : (DialogInterface) -> Unit {
    fun onClick(dialog: DialogInterface) {
        fragment.invokeCreateGratisCard()
    }

    override fun invoke(dialog: DialogInterface) = onClick(dialog)
}
