/*
 * Forwards the exception unchanged to onError, and does nothing when onError is null.
 */
package com.app.gratis.ui.orderSummary

internal fun notifyException(onError: ((Throwable) -> Unit)?, e: Exception) {
    onError?.let {
        it.invoke(e)
    }
}
