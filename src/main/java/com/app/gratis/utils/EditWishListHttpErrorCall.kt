package com.app.gratis.utils

import com.selradex.rio.cloud.RioErrorResponse
import okhttp3.ResponseBody
import retrofit2.Response

// Wraps an unsuccessful response and its error body into a RioErrorResponse for the error callback.
internal class EditWishListHttpErrorCall(
    private val onError: ((Throwable) -> Unit)?,
    private val response: Response<ResponseBody>
) {
    operator fun invoke() {
        // With no callback, the error body is never read. string() consumes the body, so it can be
        // read only once.
        if (onError != null) {
            onError(
                RioErrorResponse(
                    headers = response.headers(),
                    code = response.code(),
                    body = response.errorBody()?.string()
                )
            )
        }
    }
}
