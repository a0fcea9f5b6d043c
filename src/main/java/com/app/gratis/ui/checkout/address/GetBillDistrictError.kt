package com.app.gratis.ui.checkout.address

internal class GetBillDistrictError(
    private val fragment: CheckoutAddressFragment
) : Function1<Throwable?, Unit> {
    override operator fun invoke(throwable: Throwable?) {
        fragment.hideProgress()
        // A null throwable still yields a message, since null.toString() gives "null".
        fragment.showMessage(throwable.toString())
    }
}
