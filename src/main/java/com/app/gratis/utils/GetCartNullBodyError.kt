/*
 * Reports a missing response body to the error callback as a NullBodyException.
 */
package com.app.gratis.utils

import com.selradex.rio.service.model.exception.NullBodyException

internal fun nullBodyError (onError: ((Throwable?) -> Unit)?){
        onError?.invoke(NullBodyException("null body returned"))
}
