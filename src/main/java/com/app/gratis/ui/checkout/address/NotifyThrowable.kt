package com.app.gratis.ui.checkout.address

internal fun notifyThrowable(onError: ((Throwable?) -> Unit)?, exception: Throwable) {
    // Passes the Throwable through unchanged; does nothing without a callback.
    onError?.invoke(exception)
}
