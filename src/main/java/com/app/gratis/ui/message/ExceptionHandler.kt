/*
 * Invoking it passes the exception to onError, or returns null without one.
 */
package com.app.gratis.ui.message

class ExceptionHandler(private val onError: ((Any) -> Unit)?, private val e: Exception) {
    operator fun invoke(): Unit? {
        return onError?.invoke(e)
    }
}
