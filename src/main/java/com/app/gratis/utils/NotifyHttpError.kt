/*
 * Wraps a failed Retrofit response's headers, status code and error body text into a
 * RioErrorResponse and hands it to the optional error callback.
 */
package com.app.gratis.utils

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

internal suspend fun notifyHttpError(
    onError: ((RioErrorResponse) -> Unit)?,
    response: Response<*>
) {
    onError?.let {
        it(
            RioErrorResponse(
                headers = response.headers(),
                code = response.code(),
                message = response.errorBody()?.string()
            )
        )
    }
}
