package com.app.gratis.ui.checkout.address

/**
 * Stateless, so one shared instance serves every call; the throwable may be null.
 */
internal object GetAddressListErrorCallback : (Throwable?) -> Unit {

    // Errors while loading the address list are ignored.
    override fun invoke(throwable: Throwable?) {
    }
}
