package com.app.gratis.ui.addAddress

fun deliverException(onError: ((Throwable?) -> Unit)?, e: Exception): Unit? {
    // With no onError the exception is dropped and null is returned.
    return onError?.invoke(e)
}
