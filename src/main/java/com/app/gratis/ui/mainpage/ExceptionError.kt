/*
 * Passes an exception to an optional callback, yielding null when none exists.
 */
package com.app.gratis.ui.mainpage

internal fun exception(onError: ((Exception) -> Unit)?, e: Exception): Unit? {
    return onError?.invoke(e)
}
