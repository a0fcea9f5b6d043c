package com.app.gratis.ui.checkout.shipping

/**
 * Error handler that ignores every failure it receives.
 */
internal object `CheckoutShippingFragmentSetDefaultAddress2` : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
