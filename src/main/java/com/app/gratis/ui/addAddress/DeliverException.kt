package com.app.gratis.ui.addAddress

/**
 * With a null onError the exception is dropped, not rethrown, and null is returned.
 */
fun deliverException(onError: ((Throwable?) -> Unit)?, e: Exception): Unit? {
    return onError?.invoke(e)
}
