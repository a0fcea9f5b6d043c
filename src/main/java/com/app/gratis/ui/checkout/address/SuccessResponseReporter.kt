/*
 * Wraps a successful Retrofit response's headers, status code and parsed body in a
 * SelraRenSuccessResponse for an optional success callback.
 */
package com.app.gratis.ui.checkout.address

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Response

class  SuccessResponseReporter<T>
    constructor(private val onSuccess:((SelraRenSuccessResponse<T>) -> Unit)?,
                private val response :Response<out ResponseBody>,
                private val clazz: Type ){

    operator fun invoke(){
        // The body text is read only if onSuccess is set, and a null body hands parseResponse
        // null.
        onSuccess?.invoke(
            SelraRenSuccessResponse(

            header = response.headers(),
            statusCode = response.code(),
            body = parseResponse(clazz, response.body()?.string()))
        )
    }
}
