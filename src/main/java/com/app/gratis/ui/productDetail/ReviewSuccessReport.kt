/*
 * Builds a SelraRenSuccessResponse from the response's headers, code and body parsed as clazz,
 * then passes it to onSuccess. When onSuccess is null, the body is never read.
 */
package com.app.gratis.ui.productDetail

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Response

fun sendReviewSuccess(
  onSuccess: ((SelraRenSuccessResponse<Any?>) -> Unit)?,
  response: Response<ResponseBody>,
  clazz: Type
) {
  if (onSuccess != null) {
    val followUpResponse = SelraRenSuccessResponse<Any?>(
      response.headers(),
      response.code(),
      parseResponse(clazz, response.body()?.string())
    )
    onSuccess(followUpResponse)
  }
}
