/*
 * Reports a response that has no body by passing a NullBodyException to the optional error
 * callback.
 */
package com.app.gratis.ui.search

import com.selradex.rio.service.model.exception.NullBodyException

internal class NullBodyErrorDispatch(
    private val onError: ((Throwable?) -> Unit)?
) {
    fun run(): Unit? {
        return onError?.invoke(NullBodyException("null body returned"))
    }
}
