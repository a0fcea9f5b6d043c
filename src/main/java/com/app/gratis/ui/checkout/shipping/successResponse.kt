/*
 * Parses a successful body into type R and hands headers, status code and that parsed value to an
 * optional success callback.
 */
package com.app.gratis.ui.checkout.shipping

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type

inline fun <reified R> successResponse(noinline onSuccess: ((SelraRenSuccessResponse<R>) -> Unit)?, response: Response<ResponseBody>, clazz: Type?) {
    if (onSuccess != null) {
        val headers = response.headers()
        val code = response.code()
        // clazz must be non-null here or !! throws, even though its parameter type allows null; an
        // absent body passes null text.
        val body = parseResponse<R>(clazz!!, response.body()?.string())
        onSuccess.invoke(SelraRenSuccessResponse(headers, code, body))
    }
}
