/*
 * Does the same as deliverErrorResponse: packs headers, status code and error-body text into a
 * RioErrorResponse and hands it to onError, if set.
 */
package com.app.gratis.ui.shoppingCart

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

internal fun deliverErrorResponseCopy(onError: ((Throwable?) -> Unit)?, response: Response<Any>) {
    onError?.invoke(RioErrorResponse(response.headers(), response.code(), response.errorBody()?.string()))
}
