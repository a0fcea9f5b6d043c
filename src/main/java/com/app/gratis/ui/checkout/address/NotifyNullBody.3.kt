package com.app.gratis.ui.checkout.address

import com.selradex.rio.service.model.exception.NullBodyException

internal suspend fun notifyNullBody(
    onError: ((Throwable) -> Unit)?
) {
    // When onError is null, the null body goes unreported.
    onError?.invoke(NullBodyException("null body returned"))
}
