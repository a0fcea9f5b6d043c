/*
 * Turns a Retrofit response's headers, code and error body text into a RioErrorResponse and hands
 * it to onError.
 */
package com.app.gratis.utils

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

fun handleErrorResponseFallback(onError: ((RioErrorResponse) -> Unit)? = null, response: Response<*>) {
    // The arguments are evaluated only when onError is non-null, so otherwise the body stays
    // unread.
    onError?.invoke(
        RioErrorResponse(
            response.headers(),
            response.code(),
            response.errorBody()?.string()
        )
    )
}
