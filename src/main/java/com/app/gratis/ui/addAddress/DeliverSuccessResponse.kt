/*
 * Reads a successful Retrofit response body as text, parses it into the given type with
 * parseResponse, and hands the headers, code and unchecked-cast result to onSuccess.
 */
package com.app.gratis.ui.addAddress

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
fun <T> deliverSuccessResponse(
    onSuccess: ((SelraRenSuccessResponse<T>) -> Unit)?,
    response: Response<ResponseBody>,
    clazz: Type?
): Unit? {
    return onSuccess?.let {
        val headers = response.headers()
        val code = response.code()
        // Throws if clazz is null, but only when onSuccess is set.
        val type = clazz!!

        // string() consumes the OkHttp body, so it can be read only once.
        val body: String? = response.body()?.string()
        val parsed: Any? = parseResponse(type, body)
        val successResponse = SelraRenSuccessResponse(headers, code, parsed as T)

        it.invoke(successResponse)
    }
}
