package com.app.gratis.ui.mainpage

import com.selradex.rio.cloud.RioErrorResponse
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Every handler here does nothing when its callback is null. notifyNullBody, notifySuccess and
 * notifyErrorResponse are in their own files.
 */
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
