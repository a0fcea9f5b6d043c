/*
 * Gives the error callback a RioErrorResponse with headers, status code and error body text, or
 * null text without a body.
 */
package com.app.gratis.ui.address

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

suspend fun reportErrorResponse(
    onError: ((Any?) -> Unit)?,
    response: Response<*>,
) {
    onError?.invoke(
        RioErrorResponse(
            response.headers(),
            response.code(),
            response.errorBody()?.string()
        )

    )
}
