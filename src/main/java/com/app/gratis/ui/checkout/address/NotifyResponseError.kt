/*
 * Wraps a failed response's headers, status code and error body text in a RioErrorResponse, then
 * hands it to onError on the main thread.
 */
package com.app.gratis.ui.checkout.address

import com.selradex.rio.cloud.RioErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun notifyResponseError(onError: ((Throwable?) -> Unit)?, response: Response<*>) {
    withContext(Dispatchers.Main) {
        onError?.invoke(RioErrorResponse(response.headers(), response.code(), (response.errorBody() as ResponseBody?)?.string()))
    }
}
