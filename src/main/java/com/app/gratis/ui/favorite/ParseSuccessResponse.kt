/*
 * Reads a successful response's raw body as text, parses it into the given type, and passes the
 * headers, status code and parsed body to onSuccess.
 */
package com.app.gratis.ui.favorite

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun parseSuccessResponse(onSuccess: ((SelraRenSuccessResponse<*>) -> Unit)?, response: Response<*>, clazz: Type) {
    onSuccess?.let {
        // This runs only when onSuccess is set, so otherwise the body stays unread. The body must
        // be an OkHttp ResponseBody or null for the cast to succeed.
        val body = parseResponse<Any?>(
            clazz,
            (response.body() as ResponseBody?)?.string()
        )
        onSuccess(
            SelraRenSuccessResponse(
                header = response.headers(),
                statusCode = response.code(),
                body = body
            )
        )
    }
}
