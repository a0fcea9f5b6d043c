package com.app.gratis.ui.productList

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type

/**
 * Called from SelraRenObject.call to notify the caller about the successful response
 *
 * @receiver The listener to notify
 * @param response The response to be parsed
 * @param clazz the clazz of the response body
 */
internal suspend fun <T> ((SelraRenSuccessResponse<T>) -> Unit)?.notifySuccess(
    response: Response<*>, clazz: Type
) {
    // With no listener the body is never read or parsed; otherwise its text, possibly null, is
    // parsed against clazz.
    this?.invoke(
        SelraRenSuccessResponse(
            headers = response.headers(), statusCode = response.code(), body = parseResponse<T>(
                clazz, (response.body() as ResponseBody?)?.string()
            )
        )
    )
}
