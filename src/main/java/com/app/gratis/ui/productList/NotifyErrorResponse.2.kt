package com.app.gratis.ui.productList

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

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
