/*
 * Reports a failed Retrofit response to an optional error callback as a RioErrorResponse of
 * headers, status code and body text.
 */
package com.app.gratis.ui.checkout.address

import com.selradex.rio.cloud.RioErrorResponse
import okhttp3.ResponseBody
import retrofit2.Response

class  ErrorResponseWithBodyReporter
    constructor(private val onError:((Any?) -> Unit)?,
                private val response :Response<out ResponseBody>)
{
    operator fun invoke(){
        // A null errorBody yields a null body.
        onError?.invoke(
            RioErrorResponse(
                header = response.headers(),
                statusCode = response.code(),
                body = response.errorBody()?.string())
        )
    }
}
