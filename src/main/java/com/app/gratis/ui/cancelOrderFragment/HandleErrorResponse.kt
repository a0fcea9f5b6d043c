/*
 * Reports a failed Retrofit response to an optional callback as a RioErrorResponse.
 */
package com.app.gratis.ui.cancelOrderFragment

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

internal fun handleErrorResponse(
    onError: ((RioErrorResponse) -> Unit)?,
    response: Response<*>
) {
    // With a null callback, the error body is never read.
    onError?.invoke(
        RioErrorResponse(
            headers = response.headers(),
            status = response.code(),
            rawContent = response.errorBody()?.string()
        )
    )
}
