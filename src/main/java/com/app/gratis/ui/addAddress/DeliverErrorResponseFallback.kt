/*
 * Wraps a failed Retrofit response's headers, status code and error body text in a
 * RioErrorResponse and passes it to onError.
 */
package com.app.gratis.ui.addAddress

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

fun deliverErrorResponseFallback(
    onError: ((Throwable?) -> Unit)?,
    response: Response<*>
): Unit? {
    // Yields null without touching the response when onError is null.
    return onError?.let {
        val headers = response.headers()
        val code = response.code()
        val errorBody: String? = response.errorBody()?.string()

        val errorResponse = RioErrorResponse(headers, code, errorBody)

        it.invoke(errorResponse)
    }
}
