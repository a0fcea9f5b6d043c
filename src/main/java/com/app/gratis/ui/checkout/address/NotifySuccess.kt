/*
 * Builds a SelraRenSuccessResponse from the headers, the code and the body text parsed into the
 * given type, cast unchecked to T. It calls onSuccess on the caller's thread.
 */
package com.app.gratis.ui.checkout.address

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
internal fun <T> notifySuccess(onSuccess: ((SelraRenSuccessResponse<T>) -> Unit)?, response: Response<*>, clazz: Type) {
    onSuccess?.invoke(
        SelraRenSuccessResponse(
            response.headers(),
            response.code(),
            parseResponse(
                clazz,
                (response.body() as ResponseBody?)?.string()
            ) as T
        )
    )
}
