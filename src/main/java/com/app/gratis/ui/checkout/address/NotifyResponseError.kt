package com.app.gratis.ui.checkout.address

import com.selradex.rio.cloud.RioErrorResponse
import okhttp3.ResponseBody
import retrofit2.Response

internal fun notifyResponseError(onError: ((Throwable?) -> Unit)?, response: Response<*>) {
    // Non-2xx payloads come in errorBody; a missing one yields a null message.
    onError?.invoke(RioErrorResponse(response.headers(), response.code(), (response.errorBody() as ResponseBody?)?.string()))
}
