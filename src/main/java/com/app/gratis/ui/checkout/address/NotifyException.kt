package com.app.gratis.ui.checkout.address

internal fun notifyException(onError: ((Throwable?) -> Unit)?, e: Exception) {
    // Passes the exception through unchanged; does nothing without a callback.
    onError?.invoke(e)
}
