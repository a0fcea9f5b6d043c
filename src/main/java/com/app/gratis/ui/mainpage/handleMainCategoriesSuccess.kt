/*
 * Passes a Retrofit response's headers, code and body, parsed as clazz, to an optional success
 * callback.
 */
package com.app.gratis.ui.mainpage

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import retrofit2.Response
import okhttp3.ResponseBody
import java.lang.reflect.Type

fun <T> handleMainCategoriesSuccess(
    onSuccess: ((SelraRenSuccessResponse<T>) -> Unit)?,
    response: Response<ResponseBody>,
    clazz: Type,
) {
    // With a null onSuccess the body is never read, and a missing body passes null to
    // parseResponse.
    onSuccess?.invoke(
        SelraRenSuccessResponse<T>(
            response.headers(),
            response.code(),
            parseResponse<T>(clazz, response.body()?.string())
        )
    )
}
