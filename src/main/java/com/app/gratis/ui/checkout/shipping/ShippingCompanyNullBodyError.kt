/*
 * Reports a response that arrived without a body to the error handler, if any.
 */
package com.app.gratis.ui.checkout.shipping

import com.selradex.rio.service.model.exception.NullBodyException

internal fun orderCartNullBodyError(onError: ((Throwable) -> Unit)?) {
    onError?.invoke(NullBodyException("null body returned"))
}
