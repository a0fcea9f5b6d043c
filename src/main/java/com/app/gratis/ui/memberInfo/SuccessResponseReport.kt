/*
 * Wraps a Retrofit response's headers, code and body, parsed against clazz, in a
 * SelraRenSuccessResponse for an optional success callback.
 */
package com.app.gratis.ui.memberInfo

import com.app.gratis.service.retterResponse.RetterProfileResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Response

internal fun reportSuccess(
    onSuccess: ((response: SelraRenSuccessResponse<RetterProfileResponse>) -> Unit)?,
    response: Response<ResponseBody>,
    clazz: Type?,
) {
    // clazz must be non-null whenever onSuccess is set, or clazz!! throws a NullPointerException.
    // With a null onSuccess nothing is parsed.
    onSuccess?.invoke(
        SelraRenSuccessResponse(
            response.headers(),
            response.code(),
            parseResponse(clazz!!, response.body()?.string())
        )
    )
}
