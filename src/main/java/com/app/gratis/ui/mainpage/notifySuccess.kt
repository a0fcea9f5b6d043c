/*
 * Parses the raw response body into clazz and passes the headers, status code and parsed value to
 * onSuccess.
 */
package com.app.gratis.ui.mainpage

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Response

internal fun <T> notifySuccess(
    onSuccess: ((SelraRenSuccessResponse<T>) -> Unit)?,
    response: Response<*>,
    clazz: Type?
) {
    // Arguments are evaluated only when onSuccess exists; clazz must then be non-null and the body
    // a ResponseBody.
    onSuccess?.invoke(
        SelraRenSuccessResponse(
            response.headers(),
            response.code(),
            parseResponse(clazz!!, (response.body() as ResponseBody?)?.string())
        )
    )
}
