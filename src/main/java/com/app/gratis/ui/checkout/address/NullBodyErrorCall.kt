package com.app.gratis.ui.checkout.address

import com.selradex.rio.service.model.exception.NullBodyException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reports a missing response to [onError] on the main thread. */
internal suspend fun notifyNullBody(onError: ((Throwable?) -> Unit)?) {
    withContext(Dispatchers.Main) {
        // A missing response always reaches onError as a non-null NullBodyException.
        onError?.invoke(NullBodyException("null body returned"))
    }
}
