/*
 * Turns a failed response's headers, status code and error body text into a RioErrorResponse for
 * the error callback, the same way HttpErrorResponseTask does.
 */
package com.app.gratis.ui.register

import com.selradex.rio.cloud.RioErrorResponse

class HttpErrorResponseTaskAlt(private val onError:((Throwable?) -> Unit)?,private val response:retrofit2.Response<*>) {
    fun run():Unit {
        with(onError) {
            this?.invoke(RioErrorResponse(response.headers(),response.code(),response.errorBody()?.string()))
        }
    }
}
