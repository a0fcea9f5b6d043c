package com.app.gratis.ui.productList

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

/**
 * The error body text may be null; headers and code are always passed.
 */
internal fun notifyErrorResponse(onError: ((Throwable) -> Unit)?, response: Response<*>) = onError?.invoke(RioErrorResponse(response.headers(), response.code(), response.errorBody()?.string()))

/**
 * Called from SelraRenObject.call to notify the caller about the error response
 *
 * @receiver The listener to notify
 * @param response The response to be parsed
 */
internal suspend fun ((Throwable) -> Unit)?.notifyErrorResponse(response: Response<*>) {
    // With no listener the error body is never read; otherwise it is read into a string, or null
    // when absent.
    this?.invoke(
        RioErrorResponse(
            headers = response.headers(),
            statusCode = response.code(),
            body = response.errorBody()?.string()
        )
    )
}
