/*
 * Turns an unsuccessful Retrofit response into a RioErrorResponse with its headers, code and error
 * body string for onError.
 */
package com.app.gratis.ui.memberInfo

import com.selradex.rio.cloud.RioErrorResponse
import okhttp3.ResponseBody
import retrofit2.Response

internal fun reportErrorResponseCopy(
    onError: ((t: Throwable) -> Unit)?,
    response: Response<ResponseBody>,
) {
    // The body text is null when the response has no error body, and nothing is read at all when
    // onError is null.
    onError?.invoke(
        RioErrorResponse(
            response.headers(),
            response.code(),
            response.errorBody()?.string()
        )
    )
}
