/*
 * Forwards a caught Exception unchanged to an optional error callback, returning null if none is
 * set.
 */
package com.app.gratis.ui.resetPassword

internal class ExceptionHandler(
    private val onError: ((Any?) -> Unit)?,
    private val exception: Exception
) {
    fun invokeSuspend(): Unit? {
        return onError?.invoke(exception)
    }

}
