/*
 * Same mapping as notifyErrorBody: a failed response's headers, status and error body text become
 * a RioErrorResponse.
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
internal fun notifyErrorResponse(
    onError: ((@JvmSuppressWildcards RioErrorResponse) -> Unit)?,
    response: Response<out @JvmSuppressWildcards ResponseBody?>
) {
    // The error body is read only when a handler is present.
    onError?.invoke(
        RioErrorResponse(
            headers = response.headers(),
            status = response.code(),
            error = response.errorBody()?.string()
        )
    )
}
