/*
 * Reports a NullBodyException with a fixed message to an optional error callback.
 */
package com.app.gratis.ui.orders

import com.selradex.rio.service.model.exception.NullBodyException

class NullBodyErrorInvoker (private val onError: ((t: Throwable) -> Unit)?, ) {
    fun invoke() {
        onError?.invoke(NullBodyException("null body returned"))
    }
}
