/*
 * Wraps a failed Retrofit response's headers, status code and error body in a RioErrorResponse for
 * an optional callback.
 */
package com.app.gratis.utils

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

internal fun basketErrorResponse(onError: ((RioErrorResponse) -> Unit)?, response: Response<*>) {
    if (onError != null) {
        val headers = response.headers()
        val httpCode = response.code()
        // Reading the error body consumes it; a missing body gives null.
        onError.invoke(RioErrorResponse(headers, httpCode, response.errorBody()?.string()))
    }
}
