/*
 * Hands the optional success callback a response holding the Retrofit headers, code and body text
 * parsed into the given type.
 */
package com.app.gratis.utils

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend inline fun notifySuccess(
    onSuccess: ((SelraRenSuccessResponse<Any?>) -> Unit)?,
    response: Response<*>,
    clazz: Type?
) {
    // Precondition: clazz must be non-null and the body a ResponseBody or null. The body is read
    // only when a callback exists.
    onSuccess?.let {
        it(
            SelraRenSuccessResponse(
                headers = response.headers(),
                code = response.code(),
                parseResponse(
                    clazz!!,
                    (response.body() as ResponseBody?)?.string()
                )
            )
        )
    }
}
