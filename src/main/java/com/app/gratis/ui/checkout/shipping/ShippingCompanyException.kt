/*
 * Passes the caught exception straight to the error handler, if there is one.
 */
package com.app.gratis.ui.checkout.shipping

internal fun orderCartException(onError: ((Throwable) -> Unit)?, e: Exception) {
    onError?.invoke(e)
}
