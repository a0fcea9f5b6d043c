/*
 * Reports a missing response body by passing a NullBodyException to the optional error callback.
 */
package com.app.gratis.utils

import com.selradex.rio.service.model.exception.NullBodyException

internal suspend fun notifyNullBodyError(onError: ((Throwable) -> Unit)?) {
    onError?.invoke(NullBodyException("null body returned"))
}
