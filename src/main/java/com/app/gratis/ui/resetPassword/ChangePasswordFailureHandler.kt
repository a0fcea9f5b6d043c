/*
 * Builds a RioErrorResponse from the response headers, status code and error body text, and hands
 * it to onError.
 */
package com.app.gratis.ui.resetPassword

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

fun handleChangePasswordFailure(
    onError: ((RioErrorResponse) -> Unit)?,
    response: Response<*>,
) {
    // A missing error body gives null body text.
    onError?.invoke(
        RioErrorResponse(
            response.headers(),
            response.code(),
            response.errorBody()?.string(),
        ),
    )
}
