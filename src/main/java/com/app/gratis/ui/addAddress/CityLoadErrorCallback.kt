/*
 * Shows the error's string form on the fragment, then hides its loading indicator.
 */
package com.app.gratis.ui.addAddress

internal class CityLoadErrorCallback(private val fragment: AddAddressFragment) :
    (Any?) -> Unit {
    override fun invoke(it: Any?) {
        fragment.showError(it.toString())
        fragment.hideLoading()
    }
}
