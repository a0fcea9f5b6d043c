/*
 * Packs a failed Retrofit response's headers, status code and error body text into a
 * RioErrorResponse for the error callback.
 */
package com.app.gratis.ui.gratisCard

import com.selradex.rio.cloud.RioErrorResponse
import okhttp3.ResponseBody
import retrofit2.Response

fun notifyErrorResponse(onError: ((Any?) -> Unit)?, response: Response<ResponseBody?>) {
    onError?.invoke(
        RioErrorResponse(
            headers = response.headers(),
            code = response.code(),
            body = response.errorBody()?.string()
        )
    )
}
