/*
 * Passes a caught exception to the error callback; does nothing without one.
 */
package com.app.gratis.utils

internal fun exceptionError(onError: ((Throwable?) -> Unit)?, e: Exception){
        onError?.invoke(e)
}
