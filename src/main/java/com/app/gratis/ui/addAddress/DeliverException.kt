package com.app.gratis.ui.addAddress

/**
 * With a null onError the exception is dropped, not rethrown.
 */
inline fun deliverException(onError: ((Exception) -> Unit)?, e: Exception) {
    onError?.invoke(e)
}
