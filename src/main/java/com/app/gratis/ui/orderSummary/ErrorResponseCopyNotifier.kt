/*
 * Passes a failed Retrofit response to the optional error callback as a RioErrorResponse carrying
 * its headers, status code and error body text.
 */
package com.app.gratis.ui.orderSummary

import com.selradex.rio.cloud.RioErrorResponse

import retrofit2.Response

internal class ErrorResponseCopyNotifier(
    private val onError: ((Throwable) -> Unit)?,
    private val response: Response<*>
) {
    fun invokeSuspend(): Unit? {
        // Without a callback this returns null and leaves the error body unread; a missing error
        // body gives null text.
        return onError?.invoke(
            RioErrorResponse(
                response.headers(),
                response.code(),
                response.errorBody()?.string()
            )

        )
    }


}
