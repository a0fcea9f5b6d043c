/*
 * Turns a failed response's headers, status code and error body text into a RioErrorResponse and
 * passes it to the error callback on run.
 */
package com.app.gratis.ui.register

import com.selradex.rio.cloud.RioErrorResponse

class HttpErrorResponseTask(private val onError:((Throwable?) -> Unit)?,private val response:retrofit2.Response<*>) {
    fun run():Unit {
        with(onError) {
            // A missing error body gives null text instead of failing.
            this?.invoke(RioErrorResponse(response.headers(),response.code(),response.errorBody()?.string()))
        }
    }
}
