/*
 * Packs a failed Retrofit response's headers, status code and error-body text into a
 * RioErrorResponse for the error callback.
 */
package com.app.gratis.ui.checkout.address

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response
import okhttp3.ResponseBody

private fun addShippingAddressErrorResponse(onError: ((Any?) -> Unit)?, response: Response<*>) {
  // With no callback, the safe call skips its arguments, so the error body is never read.
  onError?.invoke(RioErrorResponse(response.headers(), response.code(), (response.errorBody() as ResponseBody?)?.string()))
}
