/*
 * Each function hands one outcome of the cancel order cloud call to an optional callback, and a
 * null callback drops that outcome silently. A success is parsed with parseResponse into the given
 * type and wrapped with the response headers and status code. Error replies are wrapped as
 * RioErrorResponse carrying headers, code and error body text, while exceptions and throwables
 * reach onError unchanged.
 */
package com.app.gratis.ui.cancelOrderFragment

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.cloud.RioErrorResponse
import com.selradex.rio.service.model.exception.NullBodyException
import com.selradex.rio.util.parseResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Steps that deliver the result of the cancel order cloud call to its callbacks.
 */

internal suspend fun deliverNullBody(onError: ((Throwable?) -> Unit)?) {
    onError?.invoke(NullBodyException("null body returned"))
}

internal suspend fun <T> deliverSuccess(
    onSuccess: ((SelraRenSuccessResponse<T>) -> Unit)?,
    response: Response<ResponseBody>,
    clazz: Type?
) {
    onSuccess?.invoke(
        SelraRenSuccessResponse(
            response.headers(),
            response.code(),
            parseResponse(clazz!!, response.body()?.string())
        )
    )
}

internal suspend fun deliverErrorResponse(
    onError: ((Throwable?) -> Unit)?,
    response: Response<ResponseBody>
) {
    onError?.invoke(
        RioErrorResponse(
            response.headers(),
            response.code(),
            response.errorBody()?.string()
        )
    )
}

internal suspend fun deliverErrorBody(
    onError: ((Throwable?) -> Unit)?,
    response: Response<ResponseBody>
) {
    onError?.invoke(
        RioErrorResponse(
            response.headers(),
            response.code(),
            response.errorBody()?.string()
        )
    )
}

internal suspend fun deliverException(
    onError: ((Throwable?) -> Unit)?,
    exception: Exception
) {
    onError?.invoke(exception)
}

internal suspend fun deliverThrowable(
    onError: ((Throwable?) -> Unit)?,
    throwable: Throwable
) {
    onError?.invoke(throwable)
}
