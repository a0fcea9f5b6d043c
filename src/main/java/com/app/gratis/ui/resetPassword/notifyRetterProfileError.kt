/*
 * Hands a failed Retrofit response's headers, status code and error body text to an optional error
 * callback.
 */
package com.app.gratis.ui.resetPassword

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

internal fun notifyRetterProfileError(onError: ((RioErrorResponse) -> Unit)?, response: Response<*>) {
    // When onError is null, nothing is built and the error body is never read.
    onError?.invoke(
        RioErrorResponse(
            response.headers(),
            response.code(),
            response.errorBody()?.string()
        )
    )
}
