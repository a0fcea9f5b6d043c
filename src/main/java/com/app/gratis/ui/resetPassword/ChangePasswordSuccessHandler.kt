/*
 * Parses a successful Retrofit response body into the given type and delivers it, with headers and
 * status code, to an optional success callback.
 */
package com.app.gratis.ui.resetPassword

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type

fun <T> handleChangePasswordSuccess(
    onSuccess: ((SelraRenSuccessResponse<T?>) -> Unit)?,
    response: Response<*>,
    clazz: Type,
) {
    // The body must be a ResponseBody or null, or the cast throws; string() consumes it, and a
    // null body passes null text to parseResponse.
    onSuccess?.invoke(
        SelraRenSuccessResponse(
            response.headers(),
            response.code(),
            parseResponse(
                clazz,
                (response.body() as ResponseBody?)?.string(),
            ),
        ),
    )
}
