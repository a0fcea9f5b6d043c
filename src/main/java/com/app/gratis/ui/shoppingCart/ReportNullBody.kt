/*
 * Reports a response that arrived without a body by sending a NullBodyException to the error
 * callback, if set.
 */
package com.app.gratis.ui.shoppingCart

import com.selradex.rio.service.model.exception.NullBodyException

internal fun reportNullBody(onError: ((Throwable?) -> Unit)?) {
    onError?.invoke(NullBodyException("null body returned"))
}
