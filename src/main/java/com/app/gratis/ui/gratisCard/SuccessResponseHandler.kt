/*
 * Hands a successful response's headers, code and body, parsed into the given type, to the success
 * callback.
 */
package com.app.gratis.ui.gratisCard

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import retrofit2.Response
import java.lang.reflect.Type
import okhttp3.ResponseBody

fun handleSuccessResponse(onSuccess: ((Any?) -> Unit)?, response: Response<*>, clazz: Type?) {
    // With a callback, clazz must be non-null and the body a ResponseBody or null.
    onSuccess ?: return
    onSuccess(
        SelraRenSuccessResponse<Any>(
            response.headers(),
            response.code(),
            parseResponse(clazz!!, (response.body() as ResponseBody?)?.string())
        )
    )
}
