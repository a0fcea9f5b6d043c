package com.app.gratis.ui.checkout.address

internal suspend fun notifyThrowable(
    onError: ((Throwable) -> Unit)?,
    exception: Throwable
) {
    // Forwards the throwable as is; a null onError drops it.
    onError?.invoke(exception)
}
