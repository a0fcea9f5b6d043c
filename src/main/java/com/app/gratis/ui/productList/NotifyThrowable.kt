package com.app.gratis.ui.productList

/**
 * Like notifyException but accepts any Throwable, including Errors.
 */
internal fun notifyThrowable(onError: ((Throwable) -> Unit)?, exception: Throwable) = onError?.invoke(exception)

/**
 * Called from SelraRenObject.call to notify the caller about the exception
 */
internal suspend fun ((Throwable) -> Unit)?.notifyThrowable(exception: Throwable) {
    // The Throwable passes through unchanged; with no listener it is ignored.
    this?.invoke(exception)
}
