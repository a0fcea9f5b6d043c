/*
 * Parses a raw response body into the given type and passes it, with headers and status code, to
 * an optional success callback.
 */
package com.app.gratis.utils

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Response

internal fun <T> basketSuccess(onSuccess: ((SelraRenSuccessResponse<T?>) -> Unit)?, response: Response<*>, clazz: Type) {
    if (onSuccess != null) {
        val headers = response.headers()
        val httpCode = response.code()
        // The body must be an OkHttp ResponseBody or null; a null body passes null to the parser.
        @Suppress("UNCHECKED_CAST") val item = parseResponse(clazz, (response.body() as ResponseBody?)?.string()) as T?
        onSuccess.invoke(SelraRenSuccessResponse(headers, httpCode, item))
    }
}
