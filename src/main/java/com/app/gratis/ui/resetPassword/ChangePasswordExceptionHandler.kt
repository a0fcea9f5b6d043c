/*
 * Forwards a caught exception unchanged to onError; a null callback drops it.
 */
package com.app.gratis.ui.resetPassword

fun handleChangePasswordException(
    onError: ((Throwable) -> Unit)?,
    e: Exception,
) {
    onError?.invoke(e)
}
