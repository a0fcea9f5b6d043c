/*
 * Builds a SelraRenSuccessResponse from a Retrofit response's headers and code, plus its body
 * parsed into the given Type by parseResponse, and hands it to an optional success callback.
 */
package com.app.gratis.ui.orders

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type

class SuccessResponseInvoker(private val onSuccess: ((response: SelraRenSuccessResponse<Any?>) -> Unit)?,
                             private val response: Response<*>,
                             private val clazz: Type,
) {
    fun invoke() {
        // The raw body is taken as an OkHttp ResponseBody or null, and its text, or null, goes to
        // parseResponse.
        onSuccess?.invoke(
            SelraRenSuccessResponse(
                headers = response.headers(),
                code = response.code(),
                body = parseResponse(clazz, (response.body() as ResponseBody?)?.string())
            )
        )
    }
}
