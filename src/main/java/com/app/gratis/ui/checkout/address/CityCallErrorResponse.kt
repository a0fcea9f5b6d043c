package com.app.gratis.ui.checkout.address

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

/** Passes an unsuccessful response and its error body to the error callback. */
class CityCallErrorResponse(
    private val onError: ((Any?) -> Unit)?,
    private val response: Response<*>
) {
     fun invokeSuspend(): Unit? {
        // With no callback the body is never read; otherwise errorBody is consumed, so invoke
        // once.
        return onError?.invoke(
            RioErrorResponse(
                response.headers(),
                response.code(),
                response.errorBody()?.string()
            )
        )
    }
}
