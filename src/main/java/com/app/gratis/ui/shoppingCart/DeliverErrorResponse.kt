/*
 * Wraps a failed Retrofit response's headers, status code and error-body text in a
 * RioErrorResponse and passes it to the error callback, if one is set.
 */
package com.app.gratis.ui.shoppingCart

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

internal fun deliverErrorResponse(onError: ((Throwable?) -> Unit)?, response: Response<Any>) {
    onError?.invoke(RioErrorResponse(response.headers(), response.code(), response.errorBody()?.string()))
}
