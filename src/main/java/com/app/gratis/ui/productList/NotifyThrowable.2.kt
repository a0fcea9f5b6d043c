package com.app.gratis.ui.productList

/**
 * Called from SelraRenObject.call to notify the caller about the exception
 */
internal suspend fun ((Throwable) -> Unit)?.notifyThrowable(exception: Throwable) {
    // The Throwable passes through unchanged; with no listener it is ignored.
    this?.invoke(exception)
}
