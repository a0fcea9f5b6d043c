// Stand-in for the vendor SDK com.selradex.rio (not served by Maven Central): a cloud method's
// error answer.
package com.selradex.rio.cloud

import okhttp3.Headers

/**
 * An error answer: HTTP [headers], [code] and the raw error [body]. It is a Throwable whose
 * message is the body, so `toString()` gives "com.selradex.rio.cloud.RioErrorResponse: <body>"
 * (BaseFragment.showServiceError parses the JSON after that prefix).
 * Named spellings accepted: header (headers); statusCode, status (code); message, errorResponse,
 * error, rawContent, jsonBody (body).
 */
class RioErrorResponse(
    headers: Headers? = null,
    code: Int? = null,
    body: String? = null,
    header: Headers? = null,
    statusCode: Int? = null,
    status: Int? = null,
    message: String? = null,
    errorResponse: String? = null,
    error: String? = null,
    rawContent: String? = null,
    jsonBody: String? = null
) : Exception(body ?: message ?: errorResponse ?: error ?: rawContent ?: jsonBody) {
    val headers: Headers = headers ?: header ?: Headers.headersOf()
    val code: Int = code ?: statusCode ?: status ?: 0
    val body: String? = body ?: message ?: errorResponse ?: error ?: rawContent ?: jsonBody
}
