/*
 * Signals a missing response body to the error callback as a NullBodyException.
 */
package com.app.gratis.ui.campaign

import com.selradex.rio.service.model.exception.NullBodyException

internal fun notifyNullBody(onError: ((Any?) -> Unit)?) =
    onError?.invoke(NullBodyException("null body returned"))
