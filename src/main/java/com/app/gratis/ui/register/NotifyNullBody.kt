/*
 * Reports a response that came back without a body to onError as a NullBodyException.
 */
package com.app.gratis.ui.register

import com.selradex.rio.service.model.exception.NullBodyException

private fun notifyNullBody(
    onError: ((Throwable) -> Unit)?
) {
    onError?.invoke(
        NullBodyException("null body returned")
    )
}
