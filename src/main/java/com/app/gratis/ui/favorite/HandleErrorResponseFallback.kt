/*
 * Builds the same RioErrorResponse as the main error handler from headers, code and error body
 * text. Reading the error body consumes it, so it can be read only once.
 */
package com.app.gratis.ui.favorite

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

suspend fun handleErrorResponseFallback(onError: ((RioErrorResponse) -> Unit)?, response: Response<*>) {
    onError?.let {
        onError(
            RioErrorResponse(
                headers = response.headers(),
                statusCode = response.code(),
                jsonBody = response.errorBody()?.string()
            )
        )
    }
}
