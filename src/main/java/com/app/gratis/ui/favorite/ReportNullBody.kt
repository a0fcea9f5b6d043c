/*
 * Reports a missing response body to onError as a NullBodyException, when a callback exists.
 */
package com.app.gratis.ui.favorite

import com.selradex.rio.service.model.exception.NullBodyException

suspend fun reportNullBody(onError: ((Throwable) -> Unit)?) {
    onError?.invoke(NullBodyException("null body returned"))
}
