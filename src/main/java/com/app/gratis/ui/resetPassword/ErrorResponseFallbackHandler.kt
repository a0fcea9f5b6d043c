/*
 * Wraps a failed Retrofit response's headers, status code and error body text in a
 * RioErrorResponse for an optional error callback.
 */
package com.app.gratis.ui.resetPassword

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

internal class ErrorResponseFallbackHandler(
    private val onError: ((Any?) -> Unit)?,
    private val response: Response<*>
) {
    fun invokeSuspend(): Unit? {
        // Without a callback, nothing is read and the method returns null.
        return onError?.invoke(
            RioErrorResponse(
                response.headers(),
                response.code(),
                response.errorBody()?.string()
            )
        )
    }


}
