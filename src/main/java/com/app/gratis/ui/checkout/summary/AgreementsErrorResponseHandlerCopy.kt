/*
 * Builds a RioErrorResponse from a failed Retrofit response's headers, status code and error body
 * text, then passes it to an optional error callback.
 */
package com.app.gratis.ui.checkout.summary

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

class AgreementsErrorResponseHandlerCopy(private val onError: ((Any?) -> Unit)?, private val response: Response<*>) {
        fun invokeSuspend(): Unit? {
            // Callers tell the cases apart by the result: null when there is no callback, Unit
            // once it has run.
            if (onError == null) return null
            onError.invoke(
                RioErrorResponse(
                    response.headers(),
                    response.code(),
                    response.errorBody()?.string()
                )
            )
            return Unit
        }
    }
