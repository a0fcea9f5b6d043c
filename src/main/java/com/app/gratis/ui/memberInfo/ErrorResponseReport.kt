/*
 * Reports a failed Retrofit response to an optional error callback as a RioErrorResponse holding
 * its headers, status code and error body text.
 */
package com.app.gratis.ui.memberInfo

import com.selradex.rio.cloud.RioErrorResponse
import okhttp3.ResponseBody
import retrofit2.Response

internal fun reportErrorResponse(onError: ((t: Throwable) -> Unit)?, response: Response<ResponseBody>) {
    // If onError is null the safe call skips its argument, so the error body is never read.
    onError?.invoke(
        RioErrorResponse(
            response.headers(),
            response.code(),
            response.errorBody()?.string()
        )
    )
}
