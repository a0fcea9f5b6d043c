/*
 * Forwards the exception unchanged to the error callback, if one is set.
 */
package com.app.gratis.ui.campaign

internal fun notifyException(onError: ((Any?) -> Unit)?, e: Exception) {
    onError?.invoke(e)
}
