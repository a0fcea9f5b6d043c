/*
 * Builds the success payload from the response headers, the status code and the body text parsed
 * into the given type; a body that is absent is parsed from null.
 */
package com.app.gratis.ui.addAddress

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type

fun <T> deliverResponse(
    onSuccess: ((SelraRenSuccessResponse<T>) -> Unit)?,
    response: Response<*>,
    clazz: Type
) {
    onSuccess?.invoke(
        SelraRenSuccessResponse(
            response.headers(),
            response.code(),
            parseResponse(clazz, (response.body() as ResponseBody?)?.string())
        )
    )
}
