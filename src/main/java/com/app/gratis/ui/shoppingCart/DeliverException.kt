/*
 * Forwards a caught exception unchanged to the error callback; a null callback makes this do
 * nothing.
 */
package com.app.gratis.ui.shoppingCart

internal fun deliverException(onError: ((Throwable?) -> Unit)?, e: Exception) {
    onError?.invoke(e)
}
