package com.app.gratis.ui.checkout.address

import com.selradex.rio.service.model.exception.NullBodyException

/**
 * Retrofit response null body
 *
 * @param onError handles exceptions
 */
internal fun notifyNullBody(
    onError: ((@JvmSuppressWildcards Throwable) -> Unit)?
) {
    // Does nothing when onError is null. Otherwise it receives a NullBodyException.
    onError?.invoke(NullBodyException("null body returned"))
}
