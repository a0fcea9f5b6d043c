/*
 * Passes any throwable to onError if a callback exists, otherwise ignores it.
 */
package com.app.gratis.ui.favorite

suspend fun handleThrowable(onError: ((Throwable) -> Unit)?, exception: Throwable) {
    onError?.let {
        onError(exception)
    }
}
