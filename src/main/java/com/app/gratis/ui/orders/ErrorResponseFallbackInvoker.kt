/*
 * Packs a Retrofit response's headers, status code and error body text into a RioErrorResponse for
 * an optional error callback.
 */
package com.app.gratis.ui.orders

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

class ErrorResponseFallbackInvoker (private val onError: ((RioErrorResponse) -> Unit)?,
                                    private val response: Response<*> ) {
    fun invoke() {
        // A null callback skips everything, so the error body is never read.
        onError?.invoke(
            RioErrorResponse(
                headers = response.headers(),
                code = response.code(),
                errorResponse = response.errorBody()?.string()
            )
        )
    }
}
