package com.app.gratis.ui.message

import com.selradex.rio.cloud.RioErrorResponse
import okhttp3.Headers
import retrofit2.Response

// Hands the error body of a failed response to the callback, if there is one.
class SecondErrorResponseHandler(private val onError: ((Any) -> Unit)?, private val response: Response<*>)
{
    /**
     * Returns null when there is no callback.
     */
    operator fun invoke(): Unit? {
        onError?.let { listener ->
            val headers: Headers = response.headers()
            val code: Int = response.code()

            val errorBody = response.errorBody()
            // Reading consumes the error body; a missing body yields a null string.
            val errorBodyStr = errorBody?.string()

            return listener(RioErrorResponse(headers, code, errorBodyStr))
        }
        return null
    }
}
