package com.app.gratis.ui.addAddress

/**
 * Also takes Errors, not just Exceptions. It is dropped when there is no callback, and null is
 * returned.
 */
fun deliverThrowable(onError: ((Throwable?) -> Unit)?, throwable: Throwable): Unit? {
    return onError?.invoke(throwable)
}
