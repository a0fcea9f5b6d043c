/*
 * Turns a successful Retrofit response into a SelraRenSuccessResponse with its headers, status
 * code and a body parsed into the given type, then hands it to the success callback.
 */
package com.app.gratis.ui.checkout.summary

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type

fun deliverSuccess(onSuccess: ((Any) -> Unit)?, response: Response<*>, clazz: Type?) {
    if (onSuccess != null) {
        val headers = response.headers()
        val code = response.code()
        // This throws if the type is null, but only when a callback is present.
        val type = clazz!!
        // The body is cast to ResponseBody and read as text; a null body yields null for
        // parseResponse.
        val body = (response.body() as ResponseBody?)?.string()
        onSuccess.invoke(
            SelraRenSuccessResponse(
                headers, code, parseResponse<Any?>(type, body)
            )
        )
    }
}
