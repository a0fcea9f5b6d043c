/*
 * Reports a successful Retrofit response to onSuccess as a SelraRenSuccessResponse.
 */
package com.app.gratis.ui.register

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type

private fun notifySuccessResponse(
    onSuccess: ((Any?) -> Unit)?,
    response: Response<*>,
    clazz: Type,
) {
    onSuccess?.invoke(
        SelraRenSuccessResponse(
            headers = response.headers(),
            statusCode = response.code(),
            body = parseResponse<Any?>(clazz, (response.body() as ResponseBody?)?.string()),
        )
    )
}
