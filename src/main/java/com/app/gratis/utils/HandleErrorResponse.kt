/*
 * Packs a failed Retrofit response's headers, status code and error body text into a
 * RioErrorResponse for onError.
 */
package com.app.gratis.utils

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

fun handleErrorResponse(onError: ((RioErrorResponse) -> Unit)? = null, response: Response<*>)
{
    // With a null onError, the safe call skips its arguments, so the error body is never read.
    onError?.invoke(
        RioErrorResponse(
            response.headers(),
            response.code(),
            response.errorBody()?.string()
        )
    )
}
