/*
 * Invoking it reads the raw response body as text, parses it into clazz with parseResponse, and
 * hands the headers, status code and parsed value to onSuccess.
 */
package com.app.gratis.ui.message

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import java.lang.reflect.Type
import okhttp3.Headers
import okhttp3.ResponseBody
import retrofit2.Response

// Parses the response body and hands a success response to the callback, if there is one.
class SuccessResponseHandler(private val onSuccess: ((Any) -> Unit)?, private val response: Response<*>, private val clazz: Type?)
{
    operator fun invoke(): Unit? {
        onSuccess?.let { listener ->
            val headers: Headers = response.headers()
            val code: Int = response.code()
            // clazz must be non-null whenever onSuccess is set, or this throws.
            val type: Type = clazz!!

            // Casts the body to ResponseBody, so a null body gives a null bodyStr.
            val responseBody = response.body() as ResponseBody?
            val bodyStr = responseBody?.string()

            val parsedObj = parseResponse<Any?>(type, bodyStr)

            return listener(SelraRenSuccessResponse(headers, code, parsedObj))
        }
        return null
    }
}
