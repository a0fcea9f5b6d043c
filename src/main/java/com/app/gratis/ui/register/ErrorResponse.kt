/*
 * Passes a Retrofit response's headers, code and error body text to onError as a RioErrorResponse.
 */
package com.app.gratis.ui.register

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

fun handleError(onError: ((RioErrorResponse) -> Unit)?, response: Response<*>) {
    // With a null onError, nothing is built and the error body is not read.
    onError?.invoke(
        RioErrorResponse(
            response.headers(),
            response.code(),
            response.errorBody()?.string()
        )
    )
}
