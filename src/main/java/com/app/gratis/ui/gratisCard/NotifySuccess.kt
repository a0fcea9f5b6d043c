/*
 * Passes the response's headers, code and body text, parsed against the given Type, to the success
 * callback.
 */
package com.app.gratis.ui.gratisCard

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Response

fun notifySuccess(
    onSuccess: ((Any?) -> Unit)?,
    response: Response<ResponseBody>,
    clazz: Type?
) {
    // When onSuccess is set, a null clazz makes !! throw NullPointerException before the callback
    // runs.
    onSuccess?.invoke(
        SelraRenSuccessResponse<Any?>(
            headers = response.headers(),
            code = response.code(),
            body = parseResponse(clazz!!, response.body()?.string())
        )
    )
}
