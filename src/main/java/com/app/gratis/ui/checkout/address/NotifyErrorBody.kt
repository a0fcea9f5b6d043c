/*
 * Wraps a failed Retrofit response's headers, status code and error body text into a
 * RioErrorResponse for the optional error handler.
 */
package com.app.gratis.ui.checkout.address

import com.selradex.rio.cloud.RioErrorResponse
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Retrofit response error
 *
 * @param onError handles exceptions
 * @param response retrofit response
 */
internal fun notifyErrorBody(
    onError: ((@JvmSuppressWildcards RioErrorResponse) -> Unit)?,
    response: Response<out @JvmSuppressWildcards ResponseBody?>
) {
    // With a null handler, no response object is built and the error body is left unread.
    onError?.invoke(
        RioErrorResponse(
            headers = response.headers(),
            status = response.code(),
            error = response.errorBody()?.string()
        )
    )
}
