/*
 * Passes any throwable straight to onError when a handler is present, and otherwise drops it.
 */
package com.app.gratis.utils

fun reportThrowable(onError: ((Throwable?) -> Unit)? = null, exception: Throwable) {
    onError?.invoke(exception)
}
