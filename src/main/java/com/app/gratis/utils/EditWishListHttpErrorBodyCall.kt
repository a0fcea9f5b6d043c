package com.app.gratis.utils

import com.selradex.rio.cloud.RioErrorResponse
import okhttp3.ResponseBody
import retrofit2.Response

// Wraps an unsuccessful response and its error body into a RioErrorResponse for the error callback.
internal class EditWishListHttpErrorBodyCall(
    private val onError: ((Throwable) -> Unit)?,
    private val response: Response<ResponseBody>
) {
    operator fun invoke() {
        // Nothing is built or read without a callback. string() consumes the error body, so it
        // cannot be read twice.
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
