/*
 * Builds a RioErrorResponse from a response's headers, status and error body text, matching
 * handleErrorResponse, for an optional callback.
 */
package com.app.gratis.ui.cancelOrderFragment

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

internal fun handleFallbackErrorResponse(
    onError: ((RioErrorResponse) -> Unit)?,
    response: Response<*>
) {
    onError?.invoke(
        RioErrorResponse(
            headers = response.headers(),
            status = response.code(),
            rawContent = response.errorBody()?.string()
        )
    )
}
