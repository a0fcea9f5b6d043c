package com.app.gratis.ui.productList

/**
 * Like notifyException but accepts any Throwable, including Errors.
 */
internal fun notifyThrowable(onError: ((Throwable) -> Unit)?, exception: Throwable) = onError?.invoke(exception)
