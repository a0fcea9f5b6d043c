package com.app.gratis.ui.checkout.address

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type

internal suspend fun notifySuccess(
    onSuccess: ((SelraRenSuccessResponse<Any?>) -> Unit)?,
    response: Response<*>,
    clazz: Type?
) {
    // Throws if clazz is null or the body isn't a ResponseBody; string() consumes the body.
    onSuccess?.invoke(
        SelraRenSuccessResponse(
            response.headers(), response.code(),
            parseResponse<Any>(clazz!!, (response.body() as ResponseBody?)?.string())
        )
    )
}
