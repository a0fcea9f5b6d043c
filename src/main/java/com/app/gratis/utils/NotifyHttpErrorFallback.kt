/*
 * Builds a RioErrorResponse from a failed Retrofit response's headers, code and error body text,
 * then passes it to the callback; a null callback does nothing.
 */
package com.app.gratis.utils

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

internal suspend fun notifyHttpErrorFallback(
    onError: ((RioErrorResponse) -> Unit)?,
    response: Response<*>
) {
    onError?.let {
        it(
            RioErrorResponse(
                headers = response.headers(),
                code = response.code(),
                message = response.errorBody()?.string()
            )
        )
    }
}
