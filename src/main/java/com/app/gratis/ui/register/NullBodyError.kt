/*
 * Reports a missing response body to onError as a NullBodyException.
 */
package com.app.gratis.ui.register

import com.selradex.rio.service.model.exception.NullBodyException

fun reportNullBody(onError: ((Throwable?) -> Unit)?) {
    onError?.invoke(NullBodyException("null body returned"))
}
