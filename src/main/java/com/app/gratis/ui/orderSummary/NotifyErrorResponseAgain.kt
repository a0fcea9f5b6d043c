/*
 * Has the same body as notifyErrorResponse: it builds a RioErrorResponse from headers, status code
 * and error body text and gives it to onError.
 */
package com.app.gratis.ui.orderSummary

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

internal fun notifyErrorResponseAgain(onError: ((Throwable) -> Unit)?, response: Response<*>) {
    // Nothing is read from the response when onError is null.
    onError?.let {
        val headers = response.headers()
        val code = response.code()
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
