/*
 * Hands the optional success callback a SelraRenSuccessResponse holding the response headers,
 * status code and body text parsed as T.
 */
package com.app.gratis.ui.checkout.address

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * clazz is the runtime Type given to parseResponse, because the generic T is erased.
 */
internal class BilCitySuccessHandler<T>(private val onSuccess: ((SelraRenSuccessResponse<T>) -> Unit)?, private val response: Response<ResponseBody>, private val clazz: Type) {
    fun execute() {
        onSuccess?.invoke(
            SelraRenSuccessResponse(
                response.headers(),
                response.code(),
                parseResponse<T>(clazz, response.body()?.string())
            )
        )
    }
}
