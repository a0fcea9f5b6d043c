/*
 * Hands the error callback, if present, a NullBodyException for a missing body.
 */
package com.app.gratis.utils

import com.selradex.rio.service.model.exception.NullBodyException

fun reportNullBody(onError: ((Throwable) -> Unit)?) {
    onError?.invoke(NullBodyException("null body returned"))
}
