package com.app.gratis.ui.checkout.address

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

internal suspend fun notifyErrorResponse(
    onError: ((Throwable) -> Unit)?,
    response: Response<*>
) {
    // string() consumes the error body; a missing error body passes null.
    onError?.invoke(
        RioErrorResponse(
            response.headers(), response.code(),
            response.errorBody()?.string()
        )
    )
}
