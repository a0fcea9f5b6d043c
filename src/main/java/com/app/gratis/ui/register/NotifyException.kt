/*
 * Forwards a caught Exception unchanged to onError, if one is set.
 */
package com.app.gratis.ui.register

private fun notifyException(
    onError: ((Throwable) -> Unit)?,
    e: Exception
) {
    onError?.invoke(e)
}
