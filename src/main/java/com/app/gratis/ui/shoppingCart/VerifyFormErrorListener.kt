/*
 * On failure, hides the loading view, reopens the SMS verify dialog, then shows the error's
 * toString() text.
 */
package com.app.gratis.ui.shoppingCart

internal class VerifyFormErrorListener(private val fragment: ShoppingCartFragment) :
    (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        fragment.hideLoading()
        fragment.invokeShowSmsVerifyDialog()
        fragment.showError(e.toString())
    }
}
