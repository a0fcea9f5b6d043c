package com.app.gratis.ui.checkout.address

internal class GetBilTownError(
	private val fragment: CheckoutAddressFragment
) : (Throwable?) -> Unit {
    /**
     * A null error is shown as the text "null".
     */
    override fun invoke(it: Throwable?) {
        fragment.hideProgress()
        fragment.showError(it.toString())
    }
}
