/*
 * Wraps a Retrofit response's headers, status code and error body text in a RioErrorResponse for
 * the optional error callback.
 */
package com.app.gratis.ui.checkout.address

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

internal class BilCityErrorHandlerCopy(private val onError: ((Any?) -> Unit)?, private val response: Response<*>) {
    fun execute() {
        // The body is read only when a callback exists.
        onError?.invoke(RioErrorResponse(response.headers(), response.code(), response.errorBody()?.string()))
    }
}
