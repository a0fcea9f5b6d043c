/*
 * Forwards the throwable to the error handler, and does nothing when the handler is null.
 */
package com.app.gratis.ui.checkout.shipping

internal fun orderCartThrowable(
    onError: ((Throwable) -> Unit)?,
    exception: Throwable
) {
    onError?.invoke(exception)
}
