/*
 * Forwards any Throwable as is to onError; a null onError drops it.
 */
package com.app.gratis.ui.register

private fun notifyThrowable(
    onError: ((Throwable) -> Unit)?,
    exception: Throwable
) {
    onError?.invoke(exception)
}
