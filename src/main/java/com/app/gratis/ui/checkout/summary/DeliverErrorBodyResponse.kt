/*
 * Wraps a failed Retrofit response's headers, status code and error body text into a
 * RioErrorResponse and passes it to the error callback.
 */
package com.app.gratis.ui.checkout.summary

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

fun deliverErrorBodyResponse(onError: ((Any) -> Unit)?, response: Response<*>) {
    if (onError != null) {
        val headers = response.headers()
        val code = response.code()
        // The body is read only when a callback exists; a missing error body gives null.
        val body = response.errorBody()?.string()
        onError.invoke(RioErrorResponse(headers, code, body))
    }
}
