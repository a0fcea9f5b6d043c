/*
 * Ends the loading state and shows the failure's string form, so a null failure shows "null".
 */
package com.app.gratis.ui.checkout.address

internal class GetBillDistrictError(
    private val fragment: CheckoutAddressFragment
) : Function1<Any?, Unit> {
    override operator fun invoke(throwable: Any?) {
        fragment.hideLoading()
        fragment.showMessage(throwable.toString())
    }
}
