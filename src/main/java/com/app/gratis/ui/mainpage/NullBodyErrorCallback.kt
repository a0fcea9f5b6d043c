/*
 * Sends a NullBodyException to onError when invoked, and does nothing if onError is null.
 */
package com.app.gratis.ui.mainpage

import com.selradex.rio.service.model.exception.NullBodyException

internal class NullBodyErrorCallback(
    private val onError: ((Throwable?) -> Unit)?
) {
    operator fun invoke() {
        onError?.invoke(NullBodyException("null body returned"))
    }
}
