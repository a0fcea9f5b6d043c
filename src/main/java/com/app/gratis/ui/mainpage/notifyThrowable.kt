/*
 * Forwards any throwable unchanged to onError, and does nothing when onError is null.
 */
package com.app.gratis.ui.mainpage

internal fun notifyThrowable(onError: ((Throwable?) -> Unit)?, exception: Throwable) {
    onError?.invoke(exception)
}
