package com.app.gratis.ui.checkout.address

internal suspend fun notifyException(
    onError: ((Throwable) -> Unit)?,
    e: Exception
) {
    // Passes the exception unchanged; nothing happens when onError is null.
    onError?.invoke(e)
}
