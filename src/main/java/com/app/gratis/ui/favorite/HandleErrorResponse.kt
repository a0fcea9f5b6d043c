/*
 * Turns a failed Retrofit response into a RioErrorResponse carrying its headers, status code and
 * error body text, and passes it to onError. It does nothing when onError is null.
 */
package com.app.gratis.ui.favorite

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

suspend fun handleErrorResponse(onError: ((RioErrorResponse) -> Unit)?, response: Response<*>) {
    onError?.let {
        onError(
            RioErrorResponse(
                headers = response.headers(),
                statusCode = response.code(),
                jsonBody = response.errorBody()?.string()
            )
        )
    }
}
