/*
 * Holds an exception and passes it to the optional error callback when invoked.
 */
package com.app.gratis.utils

internal class EditWishListExceptionCall(
    private val onError: ((Throwable) -> Unit)?,
    private val e: Exception
) {
    operator fun invoke() {
        onError?.invoke(e)
    }
}
