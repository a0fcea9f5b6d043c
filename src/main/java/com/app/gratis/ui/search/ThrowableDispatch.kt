/*
 * Forwards any Throwable unchanged to the optional error callback, if present.
 */
package com.app.gratis.ui.search

internal class ThrowableDispatch(
    private val onError: ((Throwable?) -> Unit)?,
    private val exception: Throwable
) {
    fun run(): Unit? {
        return onError?.invoke(exception)
    }
}
