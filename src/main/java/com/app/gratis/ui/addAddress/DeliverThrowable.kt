package com.app.gratis.ui.addAddress

/**
 * Also takes Errors, not just Exceptions. It is dropped when there is no callback.
 */
inline fun deliverThrowable(onError: ((Throwable) -> Unit)?, exception: Throwable) {
    onError?.invoke(exception)
}
