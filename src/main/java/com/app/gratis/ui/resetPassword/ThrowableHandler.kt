/*
 * Forwards a Throwable unchanged to an optional error callback, returning null when no callback is
 * set.
 */
package com.app.gratis.ui.resetPassword

internal class ThrowableHandler(
    private val onError: ((Any?) -> Unit)?,
    private val exception: Throwable
) {
    fun invokeSuspend(): Unit? {
        return onError?.invoke(exception)
    }


}
