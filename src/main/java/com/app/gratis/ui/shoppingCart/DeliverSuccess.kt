/*
 * Parses the raw response body into the requested type and hands it, with headers and status code,
 * to the success callback.
 */
package com.app.gratis.ui.shoppingCart

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Response

internal fun deliverSuccess(onSuccess: ((Any?) -> Unit)?, response: Response<ResponseBody>, clazz: Type?) {
    // Arguments are only evaluated when onSuccess is set; then a null clazz throws at the !!, and
    // a missing body reaches parseResponse as null.
    onSuccess?.invoke(SelraRenSuccessResponse<Any?>(response.headers(), response.code(), parseResponse(clazz!!, response.body()?.string())))
}
