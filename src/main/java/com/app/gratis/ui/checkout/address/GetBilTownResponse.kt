/*
 * Reads the response body as text, parses it into the given type and passes it, together with the
 * headers and status code, to onSuccess if present. A missing body reaches the parser as null.
 */
package com.app.gratis.ui.checkout.address

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun getBilTownResponse(onSuccess: ((response: SelraRenSuccessResponse<Any?>) -> Unit)?, response: Response<*>, clazz: Type) {
    onSuccess?.invoke(SelraRenSuccessResponse(response.headers(), response.code(),
        parseResponse(clazz, (response.body() as ResponseBody?)?.string())))
}
