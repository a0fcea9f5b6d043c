/*
 * Reports an absent response to onError on the main thread as a new NullPointerException.
 */
package com.app.gratis.ui.mainpage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun reportMissingResponse(onError: ((Throwable?) -> Unit)?) {
    withContext(Dispatchers.Main) {
        onError?.invoke(NullPointerException())
    }
}
