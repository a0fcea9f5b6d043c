package com.app.gratis.ui.checkout.address

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Response

// Parses the response body into the requested type and hands it to the success callback
private fun addShippingAddressSuccess(onSuccess: ((Any?) -> Unit)?, response: Response<*>, clazz: Type?) {
  // With onSuccess set, a null clazz throws here; string() consumes the body, and a missing body
  // passes null.
  onSuccess?.invoke(SelraRenSuccessResponse(response.headers(), response.code(), parseResponse<Any?>(clazz!!, (response.body() as ResponseBody?)?.string())))
}
