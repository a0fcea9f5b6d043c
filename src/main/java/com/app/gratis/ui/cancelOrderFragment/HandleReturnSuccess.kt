/*
 * Sends a successful response's headers, status and body, parsed as clazz, to an optional
 * callback.
 */
package com.app.gratis.ui.cancelOrderFragment

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type

internal fun <T> handleReturnSuccess(
    onSuccess: ((SelraRenSuccessResponse<T?>) -> Unit)?,
    response: Response<*>,
    clazz: Type
) {
    onSuccess?.invoke(
        SelraRenSuccessResponse(
            headers = response.headers(),
            status = response.code(),
            model = parseResponse(
                clazz,
                response.body()?.let { (it as ResponseBody).string() }
            )
        )
    )
}
