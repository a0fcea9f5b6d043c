/*
 * On error, hides the fragment's loading and shows the error's text.
 */
package com.app.gratis.ui.addAddress

class AddressErrorListener(private val fragment: AddAddressFragment): (Any?) -> Unit {
    override fun invoke(error: Any?) {
        fragment.hideLoading()
        fragment.showMessage(error.toString())
    }

}
