/*
 * Reports an unsuccessful Retrofit response to the optional error callback as one error object
 * holding headers, status code and error body text.
 */
package com.app.gratis.ui.shoppingCart

import com.selradex.rio.cloud.RioErrorResponse
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal class ShoppingCartFragmentBackProductFailureResponse(
    private val onError: ((Any?) -> Unit)?,
    private val response: Response<*>
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        return onError?.invoke(
            RioErrorResponse(
                response.headers(),
                response.code(),
                response.errorBody()?.string()
            )
        )
    }
}
