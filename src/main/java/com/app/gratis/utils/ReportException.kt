/*
 * Forwards the caught exception unchanged to onError, and does nothing when no handler is given.
 */
package com.app.gratis.utils

fun reportException(onError: ((Throwable?) -> Unit)? = null, e: Exception) {
    onError?.invoke(e)
}
