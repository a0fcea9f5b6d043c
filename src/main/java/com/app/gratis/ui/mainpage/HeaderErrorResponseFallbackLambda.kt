/*
 * Suspend lambda that, when run, wraps an unsuccessful response's headers, status code and error
 * text in a RioErrorResponse for onError.
 */
package com.app.gratis.ui.mainpage

import com.selradex.rio.cloud.RioErrorResponse
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

// Hands an unsuccessful response, with its raw error body, to onError.
internal class HeaderErrorResponseFallbackLambda(
    private val onError: ((Any) -> Unit)?,
    private val response: Response<*>
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? =
        onError?.let {
            val header = response.headers()
            val code = response.code()
            // string() consumes the OkHttp body, so it can be read only once, and a missing error
            // body gives null text.
            val body = response.errorBody()?.string()
            it(
                RioErrorResponse(
                    header, code, body
                )
            )
        }
}
