/*
 * Passes a caught exception unchanged to the error callback; a null callback ignores it.
 */
package com.app.gratis.ui.resetPassword

internal fun notifyRetterProfileException(onError: ((Throwable?) -> Unit)?, e: java.lang.Exception) {
    onError?.invoke(e)
}
