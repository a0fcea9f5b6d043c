/*
 * Builds a typed cart success response from a raw Retrofit response and hands it to the success
 * callback, if given.
 */
package com.app.gratis.utils

import com.app.gratis.service.retterResponse.cart.GetCartResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Response

internal fun parseSuccess(onSuccess: ((SelraRenSuccessResponse<GetCartResponse>) -> Unit)?, response: Response<*>, clazz: Type?) {
    if (onSuccess != null) {
        // clazz must be non-null, or !! throws, and the body must be a ResponseBody; its text, or
        // null, is parsed into the cart type.
        val selraRenSuccessResponse: SelraRenSuccessResponse<GetCartResponse> = SelraRenSuccessResponse(response.headers(), response.code(), parseResponse(clazz!!, (response.body() as ResponseBody?)?.string()))
        onSuccess.invoke(selraRenSuccessResponse)
    }
}
