package com.app.gratis.ui.checkout.address

internal class TownErrorCallback(
    private val fragment: CheckoutAddressFragment
) : (@JvmSuppressWildcards Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        fragment.hideProgress()
        // A null throwable is shown as the text "null".
        fragment.showError(e.toString())
    }
}
