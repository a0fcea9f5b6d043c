package com.app.gratis.ui.checkout.address

import com.selradex.rio.service.model.exception.NullBodyException

internal fun notifyNullBody(onError: ((Throwable?) -> Unit)?) {
    // Gives onError a non-null Throwable; does nothing without a callback.
    onError?.invoke(NullBodyException("null body returned"))
}
