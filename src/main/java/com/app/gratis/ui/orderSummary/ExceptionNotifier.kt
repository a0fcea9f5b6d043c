/*
 * Forwards a stored exception to the optional error callback, returning null when none is set.
 */
package com.app.gratis.ui.orderSummary

internal class ExceptionNotifier(
    private val onError: ((Throwable) -> Unit)?,
    private val e: Exception
) {

    fun invokeSuspend(): Unit? {
        return onError?.invoke(e)
    }
}
