/*
 * Passes a NullBodyException to the error callback when a callback is given; otherwise nothing
 * happens.
 */
package com.app.gratis.ui.shoppingCart

import com.selradex.rio.service.model.exception.NullBodyException

fun reportNullBody(onError: ((Throwable) -> Unit)?) {
    onError?.invoke(NullBodyException("null body returned"))
}
