package com.app.gratis.ui.addAddress

import com.selradex.rio.service.model.exception.NullBodyException

/**
 * Turns a missing response into a NullBodyException for onError. With no onError, nothing is
 * reported.
 */
fun reportNullBody(onError: ((Throwable?) -> Unit)?) {
    onError?.invoke(NullBodyException("null body returned"))
}
