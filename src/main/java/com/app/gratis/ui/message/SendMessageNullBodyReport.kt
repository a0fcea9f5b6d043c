/*
 * Reports a missing response body by passing a NullBodyException to the given error callback, if
 * one is set.
 */
package com.app.gratis.ui.message

import com.selradex.rio.service.model.exception.NullBodyException

internal class SendMessageNullBodyReport(
    private val onError: ((Throwable?) -> Unit)?
) {

    operator fun invoke() {
        onError?.invoke(NullBodyException("null body returned"))
    }
}
