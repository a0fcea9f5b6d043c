/*
 * Same wrapping as the other error-response helper, and it likewise returns early when no handler
 * is given.
 */
package com.app.gratis.ui.checkout.shipping

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

internal fun orderCartErrorResponseAlt(onError: ((Throwable) -> Unit)?, response: Response<*>) {
    onError ?: return
    onError.invoke(
        RioErrorResponse(
            response.headers(),
            response.code(),
            response.errorBody()?.string()
        )
    )
}
