/*
 * Hands a successful Retrofit response to the optional success callback, with its body text parsed
 * against the given Type alongside headers and status code.
 */
package com.app.gratis.ui.orderSummary

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Response

internal class SuccessResponseNotifier(
    private val onSuccess: ((SelraRenSuccessResponse<Any?>) -> Unit)?,
    private val response: Response<*>,
    private val clazz: Type
) {

    fun invokeSuspend(): Unit? {
        // The cast throws unless the body is an OkHttp ResponseBody or null; without a callback
        // the body stays unread and null is returned.
        return onSuccess?.invoke(
            SelraRenSuccessResponse(
                response.headers(),
                response.code(),
                // parsed even when the body is missing
                parseResponse(clazz, (response.body() as ResponseBody?)?.string())
            )
        )
    }
}
