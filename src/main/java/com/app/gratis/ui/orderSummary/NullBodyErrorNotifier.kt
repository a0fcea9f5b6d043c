/*
 * Signals a response that came back without a body by giving the optional error callback a new
 * NullBodyException.
 */
package com.app.gratis.ui.orderSummary

import com.selradex.rio.service.model.exception.NullBodyException

internal class NullBodyErrorNotifier(
    private val onError: ((Throwable) -> Unit)?
) {

    fun invokeSuspend(): Unit? {
        return onError?.invoke(NullBodyException("null body returned"))
    }
}
