/*
 * Reports a missing response body to onError as a NullBodyException.
 */
package com.app.gratis.ui.mainpage

import com.selradex.rio.service.model.exception.NullBodyException

internal fun notifyNullBody(onError: ((Throwable?) -> Unit)?) {
    onError?.invoke(NullBodyException("null body returned"))
}
