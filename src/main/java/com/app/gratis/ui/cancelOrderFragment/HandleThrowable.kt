/*
 * Forwards any Throwable unchanged to an optional error callback.
 */
package com.app.gratis.ui.cancelOrderFragment

internal fun handleThrowable(
    onError: ((Throwable) -> Unit)?,
    exception: Throwable
) {
    onError?.invoke(exception)
}
