/*
 * Packs a failed Retrofit response's headers, status code and error body text into a
 * RioErrorResponse for an optional error callback.
 */
package com.app.gratis.ui.checkout.shipping

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

inline fun errorResponse(noinline onError: ((Any?) -> Unit)?, response: Response<*>) {
    if (onError != null) {
        val headers = response.headers()
        val code = response.code()
        // Read as text once here; a response without an error body passes null.
        val errorBody = response.errorBody()?.string()
        onError.invoke(RioErrorResponse(headers, code, errorBody))
    }
}
