/*
 * Reports a failed response to onError as a RioErrorResponse built from its headers, code and
 * error body string.
 */
package com.app.gratis.ui.mainpage

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

internal fun notifyErrorResponseBody(onError: ((Throwable?) -> Unit)?, response: Response<*>) {
    onError?.invoke(
        RioErrorResponse(
            response.headers(),
            response.code(),
            response.errorBody()?.string()
        )
    )
}
