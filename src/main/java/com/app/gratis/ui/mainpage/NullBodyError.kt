/*
 * Reports a missing response body to an optional callback as a NullBodyException.
 */
package com.app.gratis.ui.mainpage

import com.selradex.rio.service.model.exception.NullBodyException

internal fun nullBody(onError: ((Throwable) -> Unit)?): Unit? {
    return onError?.invoke(NullBodyException("null body returned"))
}
