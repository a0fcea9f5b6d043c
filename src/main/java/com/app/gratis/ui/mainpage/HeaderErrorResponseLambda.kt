/*
 * When invoked, packs the failed response's headers, status code and error body text into a
 * RioErrorResponse and hands it to onError.
 */
package com.app.gratis.ui.mainpage

import com.selradex.rio.cloud.RioErrorResponse
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

// Hands an unsuccessful response, with its raw error body, to onError.
internal class HeaderErrorResponseLambda(
    private val onError: ((Any) -> Unit)?,
    private val response: Response<*>
) : suspend (CoroutineScope) -> Unit? {
    /**
     * Yields null without touching the response when onError is absent.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit? =
        onError?.let {
            val header = response.headers()
            val code = response.code()
            val body = response.errorBody()?.string()
            it(
                RioErrorResponse(
                    header, code, body
                )
            )
        }
}
