/*
 * Passes the stored Throwable unchanged to the optional error callback, if set.
 */
package com.app.gratis.ui.checkout.address

internal class BilCityThrowableHandler(private val onError: ((Any?) -> Unit)?, private val throwable: Throwable) {
    fun execute() {
        onError?.invoke(throwable)
    }
}
