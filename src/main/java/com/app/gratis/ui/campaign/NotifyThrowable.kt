/*
 * Forwards any Throwable, Errors included, unchanged to the error callback when one is set.
 */
package com.app.gratis.ui.campaign

internal fun notifyThrowable(onError: ((Any?) -> Unit)?, exception: Throwable) {
    onError?.invoke(exception)
}
