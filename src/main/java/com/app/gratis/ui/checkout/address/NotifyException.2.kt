package com.app.gratis.ui.checkout.address

/**
 * Passes an exception raised during the request to [onError]
 *
 * @param onError handles exceptions
 * @param e Exception
 */
internal fun notifyException(
    onError: ((@JvmSuppressWildcards Exception) -> Unit)?,
    e: Exception
) {
    // When onError is null, the exception is not reported anywhere here.
    onError?.invoke(e)
}
