package com.app.gratis.ui.checkout.address

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun notifyException(onError: ((Throwable?) -> Unit)?, e: Exception) {
    withContext(Dispatchers.Main) {
        // Passes the exception through unchanged, on the main thread; does nothing without a
        // callback.
        onError?.invoke(e)
    }
}
