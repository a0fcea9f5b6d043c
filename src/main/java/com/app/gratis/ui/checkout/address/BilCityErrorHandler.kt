/*
 * Reports a Retrofit response to the optional error callback as a RioErrorResponse.
 */
package com.app.gratis.ui.checkout.address

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

internal class BilCityErrorHandler(private val onError: ((Any?) -> Unit)?, private val response: Response<*>) {
    fun execute() {
        // With a null callback the error body is never read, and a missing body gives null text.
        onError?.invoke(RioErrorResponse(response.headers(), response.code(), response.errorBody()?.string()))
    }
}
