/*
 * Forwards a failed response's headers, status code and error body text to the optional error
 * callback.
 */
package com.app.gratis.ui.checkout.address

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

fun reportErrorResponse(
  onError: Function1<RioErrorResponse, Unit>?,
  response: Response<*>
) {
  if (onError != null) {
    onError(RioErrorResponse(response.headers(), response.code(), response.errorBody()?.string()))
  }
}
