/*
 * Reports a failed Retrofit response to an optional error callback as a RioErrorResponse.
 */
package com.app.gratis.ui.gratisCard

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

fun handleErrorResponseCopy(onError: ((Any?) -> Unit)?, response: Response<*>) {
    // Without a callback the error body stays unread.
    onError ?: return
    onError(
        RioErrorResponse(
            response.headers(),
            response.code(),
            response.errorBody()?.string()
        )
    )
}
