package com.app.gratis.ui.productList

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

/**
 * Builds the same RioErrorResponse as notifyErrorResponse; nothing happens without onError.
 */
internal fun notifyErrorResponseAgain(onError: ((Throwable) -> Unit)?, response: Response<*>) = onError?.invoke(RioErrorResponse(response.headers(), response.code(), response.errorBody()?.string()))
