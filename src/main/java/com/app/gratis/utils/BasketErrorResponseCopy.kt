/*
 * Passes a RioErrorResponse built from a response's headers, status code and error body to an
 * optional callback.
 */
package com.app.gratis.utils

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

internal fun basketErrorResponseCopy(onError: ((RioErrorResponse) -> Unit)?, response: Response<*>) {
    if (onError != null) {
        val headers = response.headers()
        val httpCode = response.code()
        // The error body can be read only once.
        onError.invoke(RioErrorResponse(headers, httpCode, response.errorBody()?.string()))
    }
}
