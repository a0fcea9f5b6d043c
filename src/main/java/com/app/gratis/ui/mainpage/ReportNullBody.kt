/*
 * Sends a NullBodyException to the error callback if one is given; otherwise returns null.
 */
package com.app.gratis.ui.mainpage

import com.selradex.rio.service.model.exception.NullBodyException

internal fun reportNullBody(onError: ((Throwable?) -> Unit)?): Unit? {
    return onError?.invoke(NullBodyException("null body returned"))
}
