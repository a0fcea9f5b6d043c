/*
 * Hands a Retrofit response's headers, code and error body text to an optional error callback.
 */
package com.app.gratis.ui.mainpage

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response
import okhttp3.ResponseBody

fun reportMainCategoriesErrorResponse(
    onError: ((RioErrorResponse) -> Unit)?,
    response: Response<ResponseBody>,
) {
    // The error text is null when the response has no error body.
    onError?.invoke(
        RioErrorResponse(
            response.headers(),
            response.code(),
            response.errorBody()?.string()
        )
    )
}
