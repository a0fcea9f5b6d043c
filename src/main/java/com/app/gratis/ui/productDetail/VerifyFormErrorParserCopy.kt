/*
 * Wraps a failed Retrofit response's headers, code and error-body text in a RioErrorResponse for
 * the optional error callback.
 */
package com.app.gratis.ui.productDetail

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

class VerifyFormErrorParserCopy(
        private val onError: ((RioErrorResponse) -> Unit)?,
        private val response: Response<*>
) {
    operator fun invoke() {
        // A missing error body gives null text instead of an exception.
        onError?.invoke(
                RioErrorResponse(
                        response.headers(),
                        response.code(),
                        response.errorBody()?.string()
                )
        )
    }
}
