package com.app.gratis.ui.register

import com.app.gratis.service.retterResponse.staticPage.StaticPageResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import okhttp3.ResponseBody

// Parses the raw response body into the requested type and hands it to the success callback.
class SuccessResponseTask(private val onSuccess:((SelraRenSuccessResponse<StaticPageResponse>) -> Unit)?,private val response:retrofit2.Response<*>,private val clazz:java.lang.reflect.Type?) {
    fun run():Unit {
        with(onSuccess) {
            // clazz must not be null or this throws; string() reads the whole body once, and an
            // absent body parses from null.
            this?.invoke(SelraRenSuccessResponse<StaticPageResponse>(response.headers(),response.code(),parseResponse(clazz!!,(response.body() as ResponseBody?)?.string())))
        }
    }
}
