/*
 * Forwards any throwable to the error callback, if one is given.
 */
package com.app.gratis.ui.address

suspend fun notifyThrowable(
    onError: ((Any?) -> Unit)?,
    exception: Throwable
) {
    onError?.invoke(exception)
}
