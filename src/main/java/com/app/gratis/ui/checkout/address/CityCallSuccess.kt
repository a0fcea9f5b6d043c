/*
 * Wraps a successful response's headers, status code and body, parsed with clazz, in a
 * SelraRenSuccessResponse for the optional success callback.
 */
package com.app.gratis.ui.checkout.address

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type

/** Passes a successful response, parsed into [clazz], to the success callback. */
class CityCallSuccess(
    private val onSuccess: ((Any?) -> Unit)?,
    private val response: Response<ResponseBody>,
    private val clazz: Type?
) {
     fun invokeSuspend(): Unit? {
         // When onSuccess is null nothing is read or parsed and null is returned; otherwise clazz
         // must be non-null or this throws before the callback runs.
         return onSuccess?.invoke(SelraRenSuccessResponse(response.headers(),
             response.code(),
             parseResponse<Any?>(clazz!!, response.body()?.string())))
    }
}
