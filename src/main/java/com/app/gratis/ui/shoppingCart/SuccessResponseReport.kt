/*
 * Reads the success body as text and parses it into T with the given type. Then it passes the
 * headers, status code and parsed value to the callback. Nothing is read when onSuccess is null.
 */
package com.app.gratis.ui.shoppingCart

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import retrofit2.Response
import java.lang.reflect.Type
import okhttp3.ResponseBody

fun <T: Any?> reportSuccessResponse(onSuccess: ((SelraRenSuccessResponse<T>) -> Unit)?, response: Response<ResponseBody>, clazz: Type?) {
    onSuccess?.let {
        val responseBody = response.body()
        val responseBodyString = responseBody?.string()
        // clazz must be non-null whenever a callback is given, because !! throws on null.
        val parsedBody = parseResponse<T>(clazz!!, responseBodyString)
        val theResponse = SelraRenSuccessResponse(response.headers(), response.code(), parsedBody)
        onSuccess.invoke(theResponse)
    }
}
