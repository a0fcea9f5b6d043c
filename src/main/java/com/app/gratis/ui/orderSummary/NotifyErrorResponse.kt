/*
 * Wraps a failed Retrofit response's headers, status code and error body text in a
 * RioErrorResponse and passes it to onError.
 */
package com.app.gratis.ui.orderSummary

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

internal fun notifyErrorResponse(onError: ((Throwable) -> Unit)?, response: Response<*>) {
    onError?.let {
        val headers = response.headers()
        val code = response.code()
        // Reading the error body as a string consumes it, and it is null when there is no error
        // body.
        val errorBodyString = response.errorBody()?.string()
        it.invoke(
            RioErrorResponse(
                headers,
                code,
                errorBodyString
            )
        )
    }
}
