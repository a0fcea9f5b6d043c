/*
 * Forwards the exception unchanged to the error callback; a null callback ignores it.
 */
package com.app.gratis.ui.gratisCard

fun notifyException(onError: ((Any?) -> Unit)?, e: Exception) {
    onError?.invoke(e)
}
