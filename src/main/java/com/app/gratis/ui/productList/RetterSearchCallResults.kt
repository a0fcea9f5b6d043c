/*
 * Turns a finished Retrofit response into callback results. A null body becomes a
 * NullBodyException. A successful response has its raw body text parsed into the given Type and is
 * wrapped with its headers and status code. An error response's errorBody text is wrapped with
 * headers and code in a RioErrorResponse. Each function returns early when its callback is null,
 * so no body is read then.
 */
package com.app.gratis.ui.productList

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.cloud.RioErrorResponse
import com.selradex.rio.service.model.exception.NullBodyException
import com.selradex.rio.util.parseResponse
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type

internal fun retterSearchNullBody(onError: ((Throwable?) -> Unit)?) {
	onError?.invoke(NullBodyException("null body returned"))
}

internal fun retterSearchSuccess(
	onSuccess: ((SelraRenSuccessResponse<Any?>) -> Unit)?,
	response: Response<*>,
	clazz: Type?,
) {
	onSuccess?.let {
		val headers = response.headers()
		val code = response.code()
		// The cast requires the call to yield a raw ResponseBody, and string() consumes it, so the
		// body can be read only once.
		val body = response.body() as ResponseBody?
		val jsonText = body?.string()
		
		val parsedBody = parseResponse<Any?>(clazz!!, jsonText)
		
		onSuccess?.invoke(SelraRenSuccessResponse(headers, code, parsedBody))
	}
}

internal fun retterErrorResponse(
	onError: ((Throwable?) -> Unit)?,
	response: Response<*>,
) {
	onError?.let {
		val headers = response.headers()
		val code = response.code()
		val body = response.errorBody()
		val bodyErrorString = body?.string()
		
		onError?.invoke(RioErrorResponse(headers, code, bodyErrorString))
	}
}

internal fun retterErrorResponseAgain(
	onError: ((Throwable?) -> Unit)?,
	response: Response<*>,
) {
	onError?.let {
		val headers = response.headers()
		val code = response.code()
		val body = response.errorBody()
		val bodyErrorString = body?.string()
		
		onError?.invoke(RioErrorResponse(headers, code, bodyErrorString))
	}
}
