/*
 * Reports a Retrofit response to an optional error callback as a RioErrorResponse holding its
 * headers, status code and error body text.
 */
package com.app.gratis.ui.orders

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

class ErrorResponseInvoker(private val onError: ((RioErrorResponse) -> Unit)?,
                           private val response: Response<*>)  {
    fun invoke() {
        onError?.invoke(
            RioErrorResponse(
                headers = response.headers(),
                code = response.code(),
                errorResponse = response.errorBody()?.string()
            )
        )
    }
}
