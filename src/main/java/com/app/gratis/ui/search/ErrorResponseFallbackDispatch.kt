/*
 * Turns a failed response into a RioErrorResponse for the optional error callback, in the same way
 * as ErrorResponseDispatch.
 */
package com.app.gratis.ui.search

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

internal class ErrorResponseFallbackDispatch(
    private val onError: ((Throwable?) -> Unit)?,
    private val response: Response<*>
) {
    fun run(): Unit? {
        // string() reads the whole error body, and an OkHttp body can be read only once.
        return onError?.invoke(
            RioErrorResponse(
                response.headers(),
                response.code(),
                response.errorBody()?.string()
            )
        )
    }
}
