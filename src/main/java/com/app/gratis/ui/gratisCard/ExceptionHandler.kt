/*
 * Forwards a caught exception unchanged to the error callback, if one is given.
 */
package com.app.gratis.ui.gratisCard

fun handleException(onError: ((Any?) -> Unit)?, e: Exception) {
    onError?.invoke(e)
}
