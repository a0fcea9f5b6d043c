/*
 * Forwards a caught Exception unchanged to the optional error callback, if present.
 */
package com.app.gratis.ui.search

internal class ExceptionDispatch(
    private val onError: ((Throwable?) -> Unit)?,
    private val exception: Exception
) {
    fun run(): Unit? {
        return onError?.invoke(exception)
    }
}
