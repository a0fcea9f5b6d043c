/*
 * Packs a failed Retrofit response's headers, status code and error body text into a
 * RioErrorResponse and hands it to an optional error callback.
 */
package com.app.gratis.ui.checkout.summary

import com.selradex.rio.cloud.RioErrorResponse
import retrofit2.Response

class AgreementsErrorResponseHandler(private val onError: ((Any?) -> Unit)?, private val response: Response<*>) {
        fun invokeSuspend(): Unit? {
            // A null result means no callback was set, and Unit means it ran.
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
