/*
 * Wraps a successful response's headers and code with its body parsed by parseResponse against
 * clazz, then hands the result to onSuccess.
 */
package com.app.gratis.ui.resetPassword

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Response

internal fun retterProfileSuccess(
    onSuccess: ((SelraRenSuccessResponse<Any?>) -> Unit)?,
    response: Response<*>,
    clazz: Type
) {
    // The body is cast to a raw ResponseBody, so other body types fail the cast, while a null body
    // passes null text to parseResponse.
    onSuccess?.invoke(
        SelraRenSuccessResponse<Any?>(
            response.headers(),
            response.code(),
            parseResponse(clazz, (response.body() as ResponseBody?)?.string())
        )
    )
}
