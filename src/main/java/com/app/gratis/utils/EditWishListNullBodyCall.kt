package com.app.gratis.utils

import com.selradex.rio.service.model.exception.NullBodyException

// Reports a call that returned no body to the error callback.
internal class EditWishListNullBodyCall(
    private val onError: ((Throwable) -> Unit)?
) {
    /**
     * Does nothing when no error callback was supplied.
     */
    operator fun invoke() {
        onError?.invoke(NullBodyException("null body returned"))
    }
}
