/*
 * Reports a response with no body to the optional error callback as a NullBodyException.
 */
package com.app.gratis.ui.productDetail

import com.selradex.rio.service.model.exception.NullBodyException

class VerifyFormNullBodyHandler(private val onError: ((Throwable) -> Unit)?) {
    operator fun invoke() {
        onError?.invoke(NullBodyException("null body returned"))
    }
}
