/*
 * Turns a card-creation failure into UI feedback by hiding the loader and showing the error's
 * text.
 */
package com.app.gratis.ui.shoppingCart

internal class CreateGratisCardErrorHandler(val fragment: ShoppingCartFragment) {
    operator fun invoke(error: Throwable?) {
        fragment.hideLoading()
        fragment.showErrorMessage(error.toString())
    }
}
