/*
 * Reports a failed Retrofit response's headers, status code and error body text to the optional
 * error callback as a RioErrorResponse.
 */
package com.app.gratis.ui.orderSummary

import com.selradex.rio.cloud.RioErrorResponse

import retrofit2.Response

internal class ErrorResponseNotifier(
    private val onError: ((Throwable) -> Unit)?,
    private val response: Response<*>
) {
    fun invokeSuspend(): Unit? {
        // Null when no callback exists, in which case the error body is never read.
        return onError?.invoke(
            RioErrorResponse(
                response.headers(),
                response.code(),
                response.errorBody()?.string()
            )
        )
    }
}
