/*
 * Passes the Throwable as is to onError, doing nothing when onError is null.
 */
package com.app.gratis.ui.resetPassword

fun handleChangePasswordThrowable(
    onError: ((Throwable) -> Unit)?,
    exception: Throwable,
) {
    onError?.invoke(exception)
}
