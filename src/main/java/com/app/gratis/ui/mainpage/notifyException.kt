/*
 * Forwards a caught exception unchanged to the optional error callback.
 */
package com.app.gratis.ui.mainpage

internal fun notifyException(onError: ((Throwable?) -> Unit)?, e: Exception) {
    onError?.invoke(e)
}
