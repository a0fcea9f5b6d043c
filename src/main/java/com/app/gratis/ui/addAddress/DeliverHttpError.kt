/*
 * Builds a RioErrorResponse from the response's headers, status code and error body text, and
 * hands it to onError if one is set.
 */
package com.app.gratis.ui.addAddress

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

fun deliverHttpError(onError: ((RioErrorResponse) -> Unit)?, response: Response<*>) {
    onError?.invoke(
        RioErrorResponse(
            response.headers(),
            response.code(),
            response.errorBody()?.string()
        )
    )
}
