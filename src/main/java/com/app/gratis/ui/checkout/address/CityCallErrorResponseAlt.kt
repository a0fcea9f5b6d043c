package com.app.gratis.ui.checkout.address

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

/** Passes an unsuccessful response and its error body to the error callback. */
class CityCallErrorResponseAlt(
    private val onError: ((Any?) -> Unit)?,
    private val response: Response<*>
) {
     fun invokeSuspend(): Unit? {
        // Returns null with no callback; otherwise reading errorBody consumes it, so call only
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
