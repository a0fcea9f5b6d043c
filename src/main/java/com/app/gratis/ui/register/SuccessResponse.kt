/*
 * Parses a Retrofit response body as clazz and passes it, with the headers and code, to onSuccess.
 */
package com.app.gratis.ui.register

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Response

fun handleSuccess(
    onSuccess: ((SelraRenSuccessResponse<Any?>) -> Unit)?,
    response: Response<ResponseBody>,
    clazz: Type?
) {
    // When onSuccess is set, a null clazz throws at the !! before any parsing happens.
    onSuccess?.invoke(
        SelraRenSuccessResponse(
            response.headers(),
            response.code(),
            parseResponse(clazz!!, response.body()?.string())
        )
    )
}
