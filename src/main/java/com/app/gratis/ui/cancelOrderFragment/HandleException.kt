/*
 * Forwards a caught exception unchanged to an optional error callback.
 */
package com.app.gratis.ui.cancelOrderFragment

internal fun handleException(
    onError: ((Throwable) -> Unit)?,
    e: Exception
) {
    onError?.invoke(e)
}
