/*
 * Forwards any Throwable as is to the error callback; nothing happens when onError is null.
 */
package com.app.gratis.ui.resetPassword

internal fun notifyRetterProfileThrowable(onError: ((Throwable?) -> Unit)?, exception: Throwable) {
    onError?.invoke(exception)
}
