/*
 * Hides the fragment's loading state and shows the value's text as an error; a null value shows
 * "null".
 */
package com.app.gratis.ui.checkout.address

internal class GetBilTownError(
	private val fragment: CheckoutAddressFragment
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        fragment.hideLoading()
        fragment.showError(it.toString())
    }
}
