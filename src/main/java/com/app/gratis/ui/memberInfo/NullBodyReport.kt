/*
 * Tells onError, if it is set, that no response body arrived by passing it a NullBodyException.
 */
package com.app.gratis.ui.memberInfo

import com.selradex.rio.service.model.exception.NullBodyException

internal fun reportNullBody(onError: ((t: Throwable) -> Unit)?) {
    onError?.invoke(NullBodyException("null body returned"))
}
