/*
 * Passes the exception to the optional error callback, if one is given.
 */
package com.app.gratis.utils

internal suspend fun notifyException(
    onError: ((Exception) -> Unit)?,
    e: Exception,
) {
    onError?.let {
        it(e)
    }
}
