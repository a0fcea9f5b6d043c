/*
 * Passes a stored Throwable to the optional error callback; the result is null when no callback
 * exists.
 */
package com.app.gratis.ui.orderSummary

internal class ThrowableNotifier(
    private val onError: ((Throwable) -> Unit)?,
    private val exception: Throwable
) {

    fun invokeSuspend(): Unit? {

        return onError?.invoke(exception)
    }


}
