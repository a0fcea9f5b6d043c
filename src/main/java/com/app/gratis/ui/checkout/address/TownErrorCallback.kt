/*
 * On a town lookup failure, ends loading and shows the error's text.
 */
package com.app.gratis.ui.checkout.address

internal class TownErrorCallback(
    private val fragment: CheckoutAddressFragment
) : (@JvmSuppressWildcards Any?) -> Unit {
    override fun invoke(e: Any?) {
        fragment.hideLoading()
        // A null error shows as the text null.
        fragment.showError(e.toString())
    }
}
