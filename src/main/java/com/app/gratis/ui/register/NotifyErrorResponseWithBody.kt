/*
 * Reports a failed Retrofit response to onError as a RioErrorResponse of its headers, code and
 * error text.
 */
package com.app.gratis.ui.register

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

private fun notifyErrorResponse(
    onError: ((Throwable) -> Unit)?,
    response: Response<*>,
) {
    onError?.invoke(
        RioErrorResponse(
            headers = response.headers(),
            statusCode = response.code(),
            message = response.errorBody()?.string(),
        )
    )
}
