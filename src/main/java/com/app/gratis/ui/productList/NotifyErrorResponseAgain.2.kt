package com.app.gratis.ui.productList

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

/**
 * Called from SelraRenObject.call to notify the caller about the error response
 */
internal suspend fun ((Throwable) -> Unit)?.notifyErrorResponseAgain(response: Response<*>) {
    // Same as notifyErrorResponse: skipped without a listener, error body null when absent.
    this?.invoke(
        RioErrorResponse(
            headers = response.headers(),
            statusCode = response.code(),
            body = response.errorBody()?.string()
        )
    )
}
