package com.app.gratis.ui.addAddress

import com.selradex.rio.service.model.exception.NullBodyException

/**
 * With no onError, nothing is reported and null is returned.
 */
fun reportNullBody(onError: ((Throwable?) -> Unit)?): Unit? {
    return onError?.invoke(NullBodyException("null body returned"))
}
