/*
 * Passes the throwable unchanged to onError when a handler is given.
 */
package com.app.gratis.ui.orderSummary

internal fun notifyThrowable(onError: ((Throwable) -> Unit)?, t: Throwable) {
    onError?.let {
        it.invoke(t)
    }
}
