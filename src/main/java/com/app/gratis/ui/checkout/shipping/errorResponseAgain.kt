/*
 * Builds the same RioErrorResponse from headers, code and error body text as errorResponse, then
 * passes it to onError.
 */
package com.app.gratis.ui.checkout.shipping

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

inline fun errorResponseAgain(noinline onError: ((Any?) -> Unit)?, response: Response<*>) {
    // With a null callback the response body is never read.
    if (onError != null) {
        val headers = response.headers()
        val code = response.code()
        val errorBody = response.errorBody()?.string()
        onError.invoke(RioErrorResponse(headers, code, errorBody))
    }
}
