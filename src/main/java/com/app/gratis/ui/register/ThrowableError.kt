/*
 * Forwards any Throwable unchanged to onError, and does nothing when the callback is null.
 */
package com.app.gratis.ui.register

fun reportThrowable(onError: ((Throwable?) -> Unit)?, exception: Throwable) {
    onError?.invoke(exception)
}
