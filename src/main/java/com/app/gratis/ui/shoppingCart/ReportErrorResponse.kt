/*
 * Wraps a Retrofit response's headers, status code and error body text in a RioErrorResponse and
 * hands it to the callback. With no callback, the body is never read.
 */
package com.app.gratis.ui.shoppingCart

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

fun reportErrorResponse(onError: ((RioErrorResponse) -> Unit)?, response: Response<*>) {
    onError?.let {
        val responseBody = response.errorBody()
        val responseBodyString = responseBody?.string()
        val theResponse = RioErrorResponse(response.headers(), response.code(), responseBodyString)
        onError.invoke(theResponse)
    }
}
