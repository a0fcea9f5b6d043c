/*
 * Passes a possibly null throwable to onError on the main thread.
 */
package com.app.gratis.ui.mainpage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun reportThrowable(onError: ((Throwable?) -> Unit)?, e: Throwable?) {
    withContext(Dispatchers.Main) {
        onError?.invoke(e)
    }
}
