/*
 * Reports a missing response body to onError as a NullBodyException, if a handler is given.
 */
package com.app.gratis.utils

import com.selradex.rio.service.model.exception.NullBodyException

fun reportNullBodyError(onError: ((Throwable?) -> Unit)? = null) {
    onError?.invoke(NullBodyException("null body returned"))
}
