/*
 * Passes the throwable to the optional error callback when one is given.
 */
package com.app.gratis.utils

internal suspend fun notifyThrowable(
    onError: ((Throwable) -> Unit)?,
    exception: Throwable,
) {
    onError?.let {
        it(exception)
    }
}
