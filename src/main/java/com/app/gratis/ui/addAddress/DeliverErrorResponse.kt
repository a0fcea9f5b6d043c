/*
 * Turns a failed response into a RioErrorResponse for onError; with no callback, nothing is read
 * and null is returned.
 */
package com.app.gratis.ui.addAddress

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

fun deliverErrorResponse(onError: ((Throwable?) -> Unit)?, response: Response<*>): Unit? {
    return onError?.let {
        val headers = response.headers()
        val code = response.code()
        // string() consumes the error body, so it can be read only once.
        val errorBody: String? = response.errorBody()?.string()

        val errorResponse = RioErrorResponse(headers, code, errorBody)

        it.invoke(errorResponse)
    }
}
