/*
 * Wraps a non-successful response's headers, code and error body text in a RioErrorResponse and
 * hands it to onError on the main thread.
 */
package com.app.gratis.ui.mainpage

import com.selradex.rio.cloud.RioErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun reportErrorResponse(onError: ((Throwable?) -> Unit)?, response: Response<*>) {
    withContext(Dispatchers.Main) {
        onError?.
            invoke(
                RioErrorResponse(
                    response.headers(),
                    response.code(),
                    response.errorBody()?.string()
                )
            )
    }
}
