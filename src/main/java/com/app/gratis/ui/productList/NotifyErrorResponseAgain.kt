/*
 * Passes a Retrofit error response to an optional error callback as a RioErrorResponse with its
 * headers, status code and error body text, in a plain and a suspend extension form; a null
 * callback does nothing.
 */
package com.app.gratis.ui.productList

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

internal fun notifyErrorResponseAgain(onError: ((Throwable) -> Unit)?, response: Response<*>) = onError?.invoke(RioErrorResponse(response.headers(), response.code(), response.errorBody()?.string()))

/**
 * Called from SelraRenObject.call to notify the caller about the error response
 */
internal suspend fun ((Throwable) -> Unit)?.notifyErrorResponseAgain(response: Response<*>) {
    this?.invoke(
        RioErrorResponse(
            headers = response.headers(),
            statusCode = response.code(),
            body = response.errorBody()?.string()
        )
    )
}
