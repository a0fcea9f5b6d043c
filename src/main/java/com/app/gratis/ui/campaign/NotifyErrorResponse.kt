/*
 * Reports a failed Retrofit response to the optional error callback.
 */
package com.app.gratis.ui.campaign

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

internal fun notifyErrorResponse(onError: ((Any?) -> Unit)?, response: Response<*>) {
    // A null callback skips reading the error body entirely.
    onError?.invoke(
        RioErrorResponse(
            response.headers(),
            response.code(),
            response.errorBody()?.string()
        )
    )
}
