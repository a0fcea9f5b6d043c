/*
 * Forwards a caught exception unchanged to the optional error callback.
 */
package com.app.gratis.ui.checkout.shipping

inline fun exceptionFailure(noinline onError: ((Any?) -> Unit)?, e: Exception) {
    if (onError != null) onError.invoke(e)
}
