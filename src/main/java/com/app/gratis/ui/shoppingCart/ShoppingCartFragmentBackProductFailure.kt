/*
 * Builds an error object from a failed Retrofit response and passes it to the optional error
 * callback when the block runs.
 */
package com.app.gratis.ui.shoppingCart

import com.selradex.rio.cloud.RioErrorResponse
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal class ShoppingCartFragmentBackProductFailure(
    private val onError: ((Any?) -> Unit)?,
    private val response: Response<*>
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // With no error callback set, this returns null without reading the response at all.
        return onError?.invoke(
            RioErrorResponse(
                response.headers(),
                response.code(),
                response.errorBody()?.string()
            )
        )
    }
}
