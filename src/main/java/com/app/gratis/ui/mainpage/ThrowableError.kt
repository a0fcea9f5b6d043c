/*
 * Forwards any throwable to an optional callback, yielding null when absent.
 */
package com.app.gratis.ui.mainpage

internal fun throwable(onError: ((Throwable) -> Unit)?, t: Throwable): Unit? {
    return onError?.invoke(t)
}
