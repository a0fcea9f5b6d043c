/*
 * Turns the outcome of a Retrofit call into one call on an optional callback: a parsed success, an
 * HTTP error with its raw error body, a missing body, or a thrown exception. Each helper does
 * nothing when its callback is null.
 */
package com.app.gratis.ui.productDetail

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.cloud.RioErrorResponse
import com.selradex.rio.service.model.exception.NullBodyException
import com.selradex.rio.util.parseResponse
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type

internal fun handleNullBody(onError: ((Throwable) -> Unit)?) {
    onError?.invoke(NullBodyException("null body returned"))
}

internal fun handleSuccess(
    onSuccess: ((SelraRenSuccessResponse<Any?>) -> Unit)?,
    response: Response<ResponseBody>,
    clazz: Type
) {
    // The body is read once as a string and parsed into clazz, while headers and status code pass
    // through unchanged.
    onSuccess?.invoke(
        SelraRenSuccessResponse(
            response.headers(),
            response.code(),
            parseResponse(clazz, response.body()?.string())
        )
    )
}

/**
 * errorBody() is read as a string here, and reading it consumes the OkHttp body stream.
 */
internal fun handleErrorResponse(onError: ((RioErrorResponse) -> Unit)?, response: Response<*>) {
    onError?.invoke(
        RioErrorResponse(
            response.headers(),
            response.code(),
            response.errorBody()?.string()
        )
    )
}

internal fun handleErrorResponse2(onError: ((RioErrorResponse) -> Unit)?, response: Response<*>) {
    onError?.invoke(
        RioErrorResponse(
            response.headers(),
            response.code(),
            response.errorBody()?.string()
        )
    )
}

internal fun handleException(onError: ((Exception) -> Unit)?, e: Exception) {
    onError?.invoke(e)
}

internal fun handleThrowable(onError: ((Throwable) -> Unit)?, exception: Throwable) {
    onError?.invoke(exception)
}
