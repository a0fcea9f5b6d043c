package com.app.gratis.ui.checkout.address

/**
 * Passes a throwable raised during the request to [onError]
 *
 * @param onError handles exceptions
 * @param exception Throwable
 */
internal fun notifyThrowable(
    onError: ((@JvmSuppressWildcards Throwable) -> Unit)?,
    exception: Throwable
) {
    // When onError is null, the throwable is not reported anywhere here.
    onError?.invoke(exception)
}
