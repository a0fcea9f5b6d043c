/*
 * Builds a RioErrorResponse from the response's headers, code and error-body string, then hands it
 * to the optional error callback.
 */
package com.app.gratis.ui.checkout.address

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response
import okhttp3.ResponseBody

private fun addShippingAddressErrorResponseAlt(onError: ((Any?) -> Unit)?, response: Response<*>) {
  // A missing error body yields null text rather than an empty string.
  onError?.invoke(RioErrorResponse(response.headers(), response.code(), (response.errorBody() as ResponseBody?)?.string()))
}
