/*
 * Wraps a failed response's headers, status code and error body text in a RioErrorResponse for the
 * error callback.
 */
package com.app.gratis.ui.campaign

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

internal fun notifyErrorResponseCopy(onError: ((Any?) -> Unit)?, response: Response<*>) {
    onError?.invoke(
        RioErrorResponse(
            response.headers(),
            response.code(),
            response.errorBody()?.string()
        )
    )
}
