/*
 * Parses the response body as clazz, which must be non-null, and hands it with the headers and
 * status code to an optional success callback.
 */
package com.app.gratis.ui.productList

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type

internal fun <T> notifySuccessResponse(onSuccess: ((SelraRenSuccessResponse<T>) -> Unit)?, response: Response<ResponseBody>, clazz: Type?) = onSuccess?.invoke(SelraRenSuccessResponse(response.headers(), response.code(), parseResponse(clazz!!, response.body()?.string())))
