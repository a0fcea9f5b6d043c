/*
 * Parses a successful response body into the given type and passes it, with headers and status
 * code, to an optional callback.
 */
package com.app.gratis.ui.mainpage

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type

internal fun success(
    onSuccess: ((SelraRenSuccessResponse<Any?>) -> Unit)?,
    response: Response<ResponseBody>,
    clazz: Type?
): Unit? {
    // The type must be non-null whenever a callback is given, otherwise this throws.
    return onSuccess?.invoke(SelraRenSuccessResponse(response.headers(), response.code(), parseResponse(clazz!!, response.body()?.string())))
}
