/*
 * Forwards an exception to the error callback; a null callback drops it.
 */
package com.app.gratis.utils

internal fun basketExceptionHandler(onError: ((Exception) -> Unit)?, e: Exception) {
    if (onError != null) {
        onError.invoke(e)
    }
}
