package com.app.gratis.ui.productList

/**
 * e is passed on unwrapped; nothing happens without onError.
 */
internal fun notifyException(onError: ((Throwable) -> Unit)?, e: Exception) = onError?.invoke(e)

/**
 * Called from SelraRenObject.call to notify the caller about the exception
 */
internal suspend fun ((Throwable) -> Unit)?.notifyException(e: Exception) {
    // A null listener drops the exception without rethrowing it.
    this?.invoke(e)
}
