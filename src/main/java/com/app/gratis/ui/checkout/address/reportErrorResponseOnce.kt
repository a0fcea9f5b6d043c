/*
 * Hands onError, when set, an error response built from headers, status code and error body text.
 */
package com.app.gratis.ui.checkout.address

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

fun reportErrorResponseOnce(
  onError: Function1<RioErrorResponse, Unit>?,
  response: Response<*>
) {
  if (onError != null) {
    onError(RioErrorResponse(response.headers(), response.code(), response.errorBody()?.string()))
  }
}
