/*
 * Forwards any Throwable, Errors included, unchanged to onError when it is set.
 */
package com.app.gratis.ui.memberInfo

internal fun reportThrowable(onError: ((t: Throwable) -> Unit)?, exception: Throwable) {
    onError?.invoke(exception)
}
