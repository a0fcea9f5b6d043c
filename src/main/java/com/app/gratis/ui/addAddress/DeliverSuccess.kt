package com.app.gratis.ui.addAddress

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Response

// Parses the raw body into the requested type before handing it to the callback
fun deliverSuccess(onSuccess: ((SelraRenSuccessResponse<Any?>) -> Unit)?, response: Response<ResponseBody>, clazz: Type?) {
    // Nothing is parsed when onSuccess is null. Otherwise a null clazz throws, and reading the
    // body consumes it.
    onSuccess?.invoke(
        SelraRenSuccessResponse(
            response.headers(),
            response.code(),
            parseResponse(clazz!!, response.body()?.string())
        )
    )
}
