// Stand-in for the vendor SDK com.selradex.rio (not served by Maven Central): a cloud method's
// successful answer.
package com.selradex.rio.cloud

import com.selradex.rio.util.parseResponse
import okhttp3.Headers
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type

/**
 * A successful answer: HTTP [headers], [code] and the parsed [body].
 * Named spellings accepted: header, responseHeaders (headers); statusCode, status, responseCode
 * (code); model (body).
 */
class SelraRenSuccessResponse<T>(
    headers: Headers? = null,
    code: Int? = null,
    body: T? = null,
    header: Headers? = null,
    responseHeaders: Headers? = null,
    statusCode: Int? = null,
    status: Int? = null,
    responseCode: Int? = null,
    model: T? = null
) {
    val headers: Headers = headers ?: header ?: responseHeaders ?: Headers.headersOf()
    val code: Int = code ?: statusCode ?: status ?: responseCode ?: 200
    val body: T? = body ?: model

    /** Reads and parses [response]'s body as [type]. */
    constructor(response: Response<*>, type: Type) : this(
        response.headers(),
        response.code(),
        parseResponse<T>(type, (response.body() as ResponseBody?)?.string())
    )
}
