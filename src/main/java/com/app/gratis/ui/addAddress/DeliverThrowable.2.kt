package com.app.gratis.ui.addAddress

fun deliverThrowable(onError: ((Throwable?) -> Unit)?, throwable: Throwable): Unit? {
    // With no onError the throwable is dropped and null is returned.
    return onError?.invoke(throwable)
}
