/*
 * Wraps a successful Retrofit response's headers, status code and parsed body into a success
 * response for the optional callback.
 */
package com.app.gratis.ui.checkout.address

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Response

fun handleSuccessResponse(
  onSuccess: Function1<SelraRenSuccessResponse<*>, Unit>?,
  response: Response<*>,
  clazz: Type?
) {
  if (onSuccess != null) {
    onSuccess(
      SelraRenSuccessResponse(
        response.headers(),
        response.code(),
        parseResponse<Any?>(clazz!!, (response.body() as ResponseBody?)?.string())
      )
    )
  }
}
