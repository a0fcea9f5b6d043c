/*
 * Forwards any throwable to the error callback; a null callback makes this a no-op.
 */
package com.app.gratis.ui.checkout.summary

fun deliverThrowable(onError: ((Any) -> Unit)?, exception: Throwable) =
    onError?.invoke(exception)
