/*
 * Passes a non-successful Retrofit response to onError as a RioErrorResponse.
 */
package com.app.gratis.ui.register

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

private fun notifyErrorResponse(
    onError: ((Throwable) -> Unit)?,
    response: Response<*>,
) {
    // The message is null when the response has no error body.
    onError?.invoke(
        RioErrorResponse(
            headers = response.headers(),
            statusCode = response.code(),
            message = response.errorBody()?.string(),
        )
    )
}
