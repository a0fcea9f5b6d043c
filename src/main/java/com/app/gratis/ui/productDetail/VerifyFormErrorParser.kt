/*
 * Passes a failed Retrofit response to the optional error callback as a RioErrorResponse holding
 * the headers, status code and raw error-body text.
 */
package com.app.gratis.ui.productDetail

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

class VerifyFormErrorParser(
        private val onError: ((RioErrorResponse) -> Unit)?,
        private val response: Response<*>
) {
    operator fun invoke() {
        // With a null onError, the safe call skips the arguments, so the error body is never read.
        onError?.invoke(
                RioErrorResponse(
                        response.headers(),
                        response.code(),
                        response.errorBody()?.string()
                )
        )
    }
}
