package com.app.gratis.ui.productList

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

/**
 * The error body text may be null; headers and code are always passed.
 */
internal fun notifyErrorResponse(onError: ((Throwable) -> Unit)?, response: Response<*>) = onError?.invoke(RioErrorResponse(response.headers(), response.code(), response.errorBody()?.string()))
