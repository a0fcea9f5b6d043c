/*
 * Forwards any Throwable unchanged to the error callback, doing nothing when it is null.
 */
package com.app.gratis.ui.checkout.shipping

inline fun throwableFailure(noinline onError: ((Any?) -> Unit)?, exception: Throwable) {
    if (onError != null) onError.invoke(exception)
}
