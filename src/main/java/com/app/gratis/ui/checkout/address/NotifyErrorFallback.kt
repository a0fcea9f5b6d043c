/*
 * Wraps a failed Retrofit response's headers, status code and error body into an error, then
 * passes it to the optional error callback.
 */
package com.app.gratis.ui.checkout.address

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

internal suspend fun notifyErrorFallback(
    onError: ((Throwable) -> Unit)?,
    response: Response<*>
) {
    onError?.invoke(
        RioErrorResponse(
            response.headers(), response.code(),
            response.errorBody()?.string()
        )
    )
}
