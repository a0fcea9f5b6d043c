/*
 * Wraps a failed Retrofit response's headers, code and error body text into a RioErrorResponse for
 * the callback.
 */
package com.app.gratis.utils

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

internal fun errorResponseCopy (onError: ((RioErrorResponse) -> Unit)?, response: Response<*>){
        if (onError != null) {
            onError.invoke(RioErrorResponse(response.headers(), response.code(), response.errorBody()?.string()))
        }
}
