/*
 * Forwards a caught exception unchanged to onError; a null callback drops it.
 */
package com.app.gratis.ui.register

fun reportException(onError: ((Throwable?) -> Unit)?, e: Exception) {
    onError?.invoke(e)
}
