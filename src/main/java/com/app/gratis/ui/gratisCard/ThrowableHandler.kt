/*
 * Forwards any throwable unchanged to the error callback, if one is given.
 */
package com.app.gratis.ui.gratisCard

fun handleThrowable(onError: ((Any?) -> Unit)?, exception: Throwable) {
    onError?.invoke(exception)
}
