/*
 * Turns a Retrofit response's headers, status code and error body text into a RioErrorResponse for
 * onError.
 */
package com.app.gratis.ui.resetPassword

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

fun handleChangePasswordErrorResponse(
    onError: ((RioErrorResponse) -> Unit)?,
    response: Response<*>,
) {
    // When onError is null the arguments are not evaluated, so the error body is never read.
    onError?.invoke(
        RioErrorResponse(
            response.headers(),
            response.code(),
            response.errorBody()?.string(),
        ),
    )
}
