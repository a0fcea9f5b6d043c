/*
 * Builds a RioErrorResponse from the headers, status code and error body text, then passes it to
 * the callback if one is present.
 */
package com.app.gratis.ui.shoppingCart

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

fun reportErrorResponseFallback(onError: ((RioErrorResponse) -> Unit)?, response: Response<*>) {
    onError?.let {
        val responseBody = response.errorBody()
        // string() consumes the body stream, so it cannot be read again afterwards.
        val responseBodyString = responseBody?.string()
        val theResponse = RioErrorResponse(response.headers(), response.code(), responseBodyString)
        onError.invoke(theResponse)
    }
}
