/*
 * Holds a throwable and forwards it to the optional error callback when invoked.
 */
package com.app.gratis.utils

internal class EditWishListThrowableCall(
    private val onError: ((Throwable) -> Unit)?,
    private val exception: Throwable
) {
    operator fun invoke() {
        onError?.invoke(exception)
    }
}
