/*
 * Reports a missing response body to the error callback as a NullBodyException.
 */
package com.app.gratis.ui.gratisCard

import com.selradex.rio.service.model.exception.NullBodyException

fun notifyNullBody(onError: ((Any?) -> Unit)?) {
    onError?.invoke(NullBodyException("null body returned"))
}
