/*
 * Builds a RioErrorResponse from a failed response's headers, code and error body text, and hands
 * it to the optional error callback.
 */
package com.app.gratis.ui.checkout.summary

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

fun deliverErrorResponse(onError: ((Any) -> Unit)?, response: Response<*>) {
    if (onError != null) {
        val headers = response.headers()
        val code = response.code()
        val body = response.errorBody()?.string()
        onError.invoke(RioErrorResponse(headers, code, body))
    }
}
