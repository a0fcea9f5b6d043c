/*
 * Turns a Retrofit response into a SelraRenSuccessResponse, with the body text parsed into clazz
 * by parseResponse, and hands it to an optional success callback.
 */
package com.app.gratis.ui.checkout.summary

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type

class AgreementsSuccessHandler(private val onSuccess: ((Any?) -> Unit)?, private val response: Response<*>, private val clazz : Type?) {
        fun invokeSuspend(): Unit? {
            if (onSuccess == null) return null
            // clazz must be non-null and the body a ResponseBody or null, or this throws
            // NullPointerException or ClassCastException.
            onSuccess.invoke(
                SelraRenSuccessResponse(
                    response.headers(),
                    response.code(),
                    parseResponse<Any?>(clazz!!, (response.body() as ResponseBody?)?.string())
                )
            )
            return Unit
        }
    }
