/*
 * Forwards a caught exception to onError; with no callback, the exception is dropped.
 */
package com.app.gratis.ui.favorite

suspend fun handleException(onError: ((Throwable) -> Unit)?, e: Exception) {
    onError?.invoke(e)
}
