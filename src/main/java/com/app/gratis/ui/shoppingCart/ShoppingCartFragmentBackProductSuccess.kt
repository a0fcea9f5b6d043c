/*
 * Turns a successful Retrofit response into a success object of headers, code and parsed body, and
 * passes it to the optional success callback when run.
 */
package com.app.gratis.ui.shoppingCart

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type

internal class ShoppingCartFragmentBackProductSuccess(
    private val onSuccess: ((Any) -> Unit)?,
    private val response: Response<*>,
    private val clazz: Type?
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        return onSuccess?.invoke(
            SelraRenSuccessResponse<Any?>(
                response.headers(),
                response.code(),
                parseResponse(clazz!!, (response.body() as ResponseBody?)?.string())
            )
        )
    }
}
