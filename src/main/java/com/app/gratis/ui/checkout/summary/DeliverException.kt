/*
 * Passes a caught exception unchanged to the error callback, or does nothing without one.
 */
package com.app.gratis.ui.checkout.summary

fun deliverException(onError: ((Any) -> Unit)?, e: Exception) =
    onError?.invoke(e)
