package com.app.gratis.ui.addAddress

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

/**
 * The error body is read only when onError is set, and reading it consumes it.
 */
inline fun deliverErrorResponse(onError: ((RioErrorResponse) -> Unit)?, response: Response<*>) {
    onError?.invoke(
        RioErrorResponse(
            response.headers(),
            response.code(),
            response.errorBody()?.string()
        )
    )
}
