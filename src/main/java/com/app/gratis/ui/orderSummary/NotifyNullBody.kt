/*
 * Reports a missing body to onError as a NullBodyException, if set.
 */
package com.app.gratis.ui.orderSummary

import com.selradex.rio.service.model.exception.NullBodyException

internal fun notifyNullBody(onError: ((Throwable) -> Unit)?) {
    onError?.invoke(NullBodyException("null body returned"))
}
