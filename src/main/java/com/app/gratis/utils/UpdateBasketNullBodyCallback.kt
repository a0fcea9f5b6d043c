/*
 * Reports a null response body by invoking the optional error callback with a NullBodyException on
 * the main dispatcher; a null callback does nothing.
 */
package com.app.gratis.utils

import com.selradex.rio.service.model.exception.NullBodyException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateBasketNullBodyCallback(onError: ((Throwable?) -> Unit)?) {
    withContext(Dispatchers.Main) {
        onError?.invoke(NullBodyException("null body returned"))
    }
}
