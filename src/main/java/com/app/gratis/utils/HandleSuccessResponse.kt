/*
 * Builds a SelraRenSuccessResponse from a Retrofit response's headers, code and body text, parsed
 * by parseResponse as clazz, and passes it to onSuccess.
 */
package com.app.gratis.utils

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Response

fun handleSuccessResponse(
    onSuccess: ((SelraRenSuccessResponse<*>) -> Unit)? = null,
    response: Response<*>,
    clazz: Type
) {
    // The cast throws if the body is not a ResponseBody; a null body gives parseResponse null
    // text.
    onSuccess?.invoke(
        SelraRenSuccessResponse(
            response.headers(),
            response.code(),
            parseResponse(
                clazz,
                (response.body() as ResponseBody?)?.string()
            )
        )
    )
}
