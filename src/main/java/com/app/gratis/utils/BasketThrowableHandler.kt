/*
 * Forwards any throwable to the error callback; a null callback drops it.
 */
package com.app.gratis.utils

internal fun basketThrowableHandler(onError: ((Throwable) -> Unit)?, exception: Throwable) {
    if (onError != null) {
        onError.invoke(exception)
    }
}
