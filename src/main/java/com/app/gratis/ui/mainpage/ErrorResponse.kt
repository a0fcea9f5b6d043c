/*
 * Packages a failed Retrofit response's headers, code and error text into a RioErrorResponse for
 * an optional callback.
 */
package com.app.gratis.ui.mainpage

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

internal fun errorResponse(onError: ((RioErrorResponse) -> Unit)?, response: Response<*>): Unit? {
    // Without a callback, the error body is never read.
    return onError?.invoke(RioErrorResponse(response.headers(), response.code(), response.errorBody()?.string()))
}
