/*
 * Parses a Retrofit response body into type clazz and sends it, with headers and status code, to
 * an optional success callback.
 */
package com.app.gratis.ui.resetPassword

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type

internal class SuccessResponseHandler(
    private val onSuccess: ((Any?) -> Unit)?,
    private val response: Response<*>,
    private val clazz: Type?
) {
    fun invokeSuspend(): Unit? {
        // Arguments after ?. are evaluated only when onSuccess is set, so clazz must be non-null
        // only in that case.
        return onSuccess?.invoke(
            SelraRenSuccessResponse(
                response.headers(),
                response.code(),
                parseResponse<Any?>(clazz!!, (response.body() as ResponseBody?)?.string())
            )
        )
    }


}
