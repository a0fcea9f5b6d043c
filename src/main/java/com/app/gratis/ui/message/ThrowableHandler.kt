/*
 * Invoking it passes the throwable to onError, or returns null without one.
 */
package com.app.gratis.ui.message

class ThrowableHandler(private val onError: ((Any?) -> Unit)?, private val exception: Throwable) {
    operator fun invoke(): Unit? {
        return onError?.invoke(exception)
    }
}
