/*
 * Parses a successful response's raw body text into T using the given Type, then delivers it with
 * the headers and status code to the optional success callback.
 */
package com.app.gratis.ui.search

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type

internal class SuccessResponseDispatch<T>(
    private val onSuccess: ((SelraRenSuccessResponse<T>) -> Unit)?,
    private val response: Response<*>,
    private val clazz: Type?
) {
    /**
     * clazz must be non-null, because the !! throws otherwise; the body must be a ResponseBody or
     * null.
     */
    fun run(): Unit? {
        return onSuccess?.invoke(
            SelraRenSuccessResponse(
                response.headers(),
                response.code(),
                parseResponse<T>(
                    clazz!!,
                    (response.body() as ResponseBody?)?.string()
                )
            )
        )
    }
}
