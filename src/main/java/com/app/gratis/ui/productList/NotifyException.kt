package com.app.gratis.ui.productList

/**
 * e is passed on unwrapped; nothing happens without onError.
 */
internal fun notifyException(onError: ((Throwable) -> Unit)?, e: Exception) = onError?.invoke(e)
