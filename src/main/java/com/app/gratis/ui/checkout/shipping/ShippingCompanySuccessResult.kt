/*
 * Wraps a response's headers, status code and body, parsed into the given type, in a success
 * result for the handler, if one is given.
 */
package com.app.gratis.ui.checkout.shipping

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type

internal fun orderCartSuccessResult(
    onSuccess: ((SelraRenSuccessResponse<*>) -> Unit)?,
    response: Response<ResponseBody>,
    clazz: Type?
) {
    onSuccess ?: return
    onSuccess.invoke(
        SelraRenSuccessResponse(
            response.headers(),
            response.code(),
            parseResponse<Any?>(clazz!!, response.body()?.string())
        )
    )
}
