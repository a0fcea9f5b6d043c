/*
 * Reports a Retrofit response of any body type to the error callback as a RioErrorResponse.
 */
package com.app.gratis.ui.gratisCard

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

fun notifyErrorResponseOnce(onError: ((Any?) -> Unit)?, response: Response<*>) {
    // string() reads and closes the error body; a missing errorBody yields a null body.
    onError?.invoke(
        RioErrorResponse(
            headers = response.headers(),
            code = response.code(),
            body = response.errorBody()?.string()
        )
    )
}
