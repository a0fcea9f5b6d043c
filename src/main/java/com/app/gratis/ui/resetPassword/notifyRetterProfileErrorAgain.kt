/*
 * Builds a RioErrorResponse from the response's headers, status code and error body text, then
 * passes it to onError.
 */
package com.app.gratis.ui.resetPassword

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

internal fun notifyRetterProfileErrorAgain(onError: ((RioErrorResponse) -> Unit)?, response: Response<*>) {
    // A response with no error body gives null text instead of failing.
    onError?.invoke(
        RioErrorResponse(
            response.headers(),
            response.code(),
            response.errorBody()?.string()
        )
    )
}
