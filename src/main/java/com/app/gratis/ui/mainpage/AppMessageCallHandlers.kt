package com.app.gratis.ui.mainpage

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.cloud.RioErrorResponse
import com.selradex.rio.service.model.exception.NullBodyException
import com.selradex.rio.util.parseResponse
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type

/**
 * Every handler here does nothing when its callback is null.
 */
fun notifyNullBody(onError: ((Throwable?) -> Unit)?) {
    onError?.invoke(NullBodyException("null body returned"))
}


fun notifySuccess(
        onSuccess: ((SelraRenSuccessResponse<Any?>) -> Unit)?,
        response: Response<ResponseBody>,
        clazz: Type?
) {
    // clazz must be non-null or this throws NullPointerException; a missing body reaches
    // parseResponse as null.
    onSuccess?.invoke(
            SelraRenSuccessResponse<Any?>(
                    response.headers(),
                    response.code(),
                    parseResponse(clazz!!, response.body()?.string())
            )
    )
}

fun notifyErrorResponse(
        onError: ((Throwable?) -> Unit)?, response: Response<ResponseBody?>
) {
    // string() consumes the error body stream, so it can be read only once.
    onError?.invoke(
            RioErrorResponse(
                    response.headers(),
                    response.code(),
                    response.errorBody()?.string()
            )
    )
}

fun notifyErrorResponse2(
        onError: ((Throwable?) -> Unit)?, response: Response<ResponseBody?>
) {
    onError?.invoke(
            RioErrorResponse(
                    response.headers(),
                    response.code(),
                    response.errorBody()?.string()
            )
    )
}

fun notifyFailure(onError: ((Throwable?) -> Unit)?, e: Exception) {
    onError?.invoke(e)
}

/**
 * This overload also passes Errors, not only Exceptions.
 */
fun notifyFailure(onError: ((Throwable?) -> Unit)?, e: Throwable) {
    onError?.invoke(e)
}
