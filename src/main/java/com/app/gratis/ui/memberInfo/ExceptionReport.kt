/*
 * Hands a caught Exception unchanged to onError, and drops it when onError is null.
 */
package com.app.gratis.ui.memberInfo

internal fun reportException(onError: ((t: Throwable) -> Unit)?, e: Exception) {
    onError?.invoke(e)
}
