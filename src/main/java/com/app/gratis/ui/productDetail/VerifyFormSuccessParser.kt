/*
 * Turns a successful Retrofit response into a SelraRenSuccessResponse by parsing the raw body text
 * into the target type, then passes it to the optional success callback.
 */
package com.app.gratis.ui.productDetail

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Response

class VerifyFormSuccessParser(
        private val onSuccess: ((SelraRenSuccessResponse<*>) -> Unit)?,
        private val response: Response<*>,
        private val clazz: Type?
) {
    operator fun invoke() {
        // This runs only when onSuccess is set. In that case clazz must be non-null and the body
        // must be a ResponseBody or null, otherwise it throws.
        onSuccess?.invoke(
                SelraRenSuccessResponse(
                        response.headers(),
                        response.code(),
                        parseResponse<Any?>(clazz!!, (response.body() as ResponseBody?)?.string())
                )
        )
    }
}
