/*
 * A callback for an optional throwable whose body is empty, so every error, including null, is
 * discarded.
 */
package com.app.gratis.ui.checkout.shipping

object SetDefaultAddressError : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
    }
}
