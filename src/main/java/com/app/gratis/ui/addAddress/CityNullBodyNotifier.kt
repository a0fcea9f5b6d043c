package com.app.gratis.ui.addAddress

import com.selradex.rio.service.model.exception.NullBodyException

// Reports a response that came back without a body to the error callback
internal class CityNullBodyNotifier(
    private val onError: ((Throwable?) -> Unit)?
) {
    /**
     * Does nothing when no error callback was supplied.
     */
    operator fun invoke() {
        onError?.invoke(
            NullBodyException("null body returned")
        )
    }
}
