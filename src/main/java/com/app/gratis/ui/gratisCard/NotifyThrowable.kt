/*
 * Forwards any Throwable unchanged to the error callback, or does nothing without one.
 */
package com.app.gratis.ui.gratisCard

fun notifyThrowable(onError: ((Any?) -> Unit)?, exception: Throwable) {
    onError?.invoke(exception)
}
