/*
 * Passes a caught exception to onError on the main thread.
 */
package com.app.gratis.ui.mainpage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun reportException(onError: ((Throwable?) -> Unit)?, e: Exception) {
    withContext(Dispatchers.Main) {
        onError?.invoke(e)
    }
}
