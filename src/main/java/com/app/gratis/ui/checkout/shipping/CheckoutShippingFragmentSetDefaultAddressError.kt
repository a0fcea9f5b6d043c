/*
 * A shared stateless handler that accepts a Throwable and does nothing with it.
 */
package com.app.gratis.ui.checkout.shipping

/**
 * Error handler that ignores every failure it receives.
 */
internal object CheckoutShippingFragmentSetDefaultAddressError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
