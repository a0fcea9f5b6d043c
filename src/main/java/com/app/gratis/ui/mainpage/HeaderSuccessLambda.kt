/*
 * Wraps a successful response's headers, code and body, parsed into clazz, in a
 * SelraRenSuccessResponse for onSuccess when this suspend lambda runs.
 */
package com.app.gratis.ui.mainpage

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type

// Hands a successful response, with its body parsed as clazz, to onSuccess.
internal class HeaderSuccessLambda(
    private val onSuccess: ((Any) -> Unit)?,
    private val response: Response<*>,
    private val clazz: Type?
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? =
        onSuccess?.let {
            val header = response.headers()
            val code = response.code()
            // The body must be a ResponseBody or null, or the cast throws, and string() consumes
            // it.
            val body = (response.body() as ResponseBody?)?.string()
            // clazz must be set here, or the !! throws.
            it(
                SelraRenSuccessResponse<Any?>(
                    header, code, parseResponse<Any?>(clazz!!, body)
                )
            )
        }
}
