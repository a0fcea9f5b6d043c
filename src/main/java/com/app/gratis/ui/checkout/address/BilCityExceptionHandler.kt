/*
 * Passes the stored Exception unchanged to the optional error callback, if set.
 */
package com.app.gratis.ui.checkout.address

internal class BilCityExceptionHandler(private val onError: ((Any?) -> Unit)?, private val exception: Exception) {
    fun execute() {
        onError?.invoke(exception)
    }
}
