/*
 * Turns a successful raw response into a SelraRenSuccessResponse by reading the body as text,
 * parsing it into ReturnOrderResponse using clazz, and passing it to onSuccess with headers and
 * code.
 */
package com.app.gratis.ui.orderSummary

import com.app.gratis.service.retterResponse.ReturnOrderResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type

internal fun notifySuccess(
    onSuccess: ((SelraRenSuccessResponse<ReturnOrderResponse>) -> Unit)?,
    response: Response<*>,
    clazz: Type?
) {
    onSuccess?.let {
        val headers = response.headers()
        val code = response.code()
        // The cast throws ClassCastException unless the body is an OkHttp ResponseBody, and a null
        // body gives a null string.
        val body = response.body() as ResponseBody?
        val string = body?.string()
        // clazz must be non-null here, or the !! throws NullPointerException.
        val r = parseResponse<ReturnOrderResponse>(clazz!!, string)
        it.invoke(SelraRenSuccessResponse(headers, code, r))
    }
}
