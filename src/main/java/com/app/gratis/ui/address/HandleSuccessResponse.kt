/*
 * Passes a successful response's headers, status code and parsed body to an optional success
 * callback.
 */
package com.app.gratis.ui.address

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun handleSuccessResponse(
    onSuccess: ((SelraRenSuccessResponse<Any?>) -> Unit)?,
    response: Response<*>,
    clazz: Type?,
) {
    // A null onSuccess skips everything, including reading the body; otherwise a null clazz throws
    // NullPointerException.
    onSuccess?.invoke(
        SelraRenSuccessResponse(
            response.headers(),
            response.code(),
            clazz!!.parseResponse((response.body() as ResponseBody?)?.string())
        )
    )
}
