/*
 * Forwards an exception to the error callback, if one is given.
 */
package com.app.gratis.ui.address

suspend fun notifyException(
    onError: ((Any?) -> Unit)?,
    e: Exception
) {
    onError?.invoke(e)
}
