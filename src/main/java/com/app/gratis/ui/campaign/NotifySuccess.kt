package com.app.gratis.ui.campaign

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import retrofit2.Response
import okhttp3.ResponseBody
import java.lang.reflect.Type

// Parses the raw body into the requested type and hands it to the success callback.
internal fun notifySuccess(onSuccess: ((Any?) -> Unit)?, response: Response<ResponseBody>, clazz: Type?) {
    // When onSuccess is null, the arguments are never evaluated, so clazz is not checked and the
    // body stays unread.
    onSuccess?.invoke(
        SelraRenSuccessResponse<Any?>(
            response.headers(),
            response.code(),
            parseResponse(clazz!!, response.body()?.string())
        )
    )
}
