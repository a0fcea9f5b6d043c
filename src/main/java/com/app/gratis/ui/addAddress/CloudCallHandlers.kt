/*
 * Turns a Retrofit response into the cloud library's success or error object and hands it to a
 * callback; a null callback makes each function return without building anything.
 */
package com.app.gratis.ui.addAddress

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.cloud.RioErrorResponse
import com.selradex.rio.util.parseResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Response

// Forwards the outcomes of a cloud object call to the optional callbacks (a missing body:
// reportNullBody in ReportNullBody.kt).

fun deliverSuccess(
    onSuccess: ((SelraRenSuccessResponse<*>) -> Unit)?,
    response: Response<*>,
    clazz: Type?
) {
    if (onSuccess == null) return
    // The body is cast to ResponseBody and parsed into clazz, which must be non-null here, or the
    // !! throws.
    onSuccess.invoke(
        SelraRenSuccessResponse<Any?>(
            response.headers(),
            response.code(),
            parseResponse(clazz!!, (response.body() as ResponseBody?)?.string())
        )
    )
}

fun deliverError(onError: ((Throwable?) -> Unit)?, response: Response<*>) {
    if (onError == null) return
    // A missing error body is passed on as null text.
    onError.invoke(
        RioErrorResponse(
            response.headers(),
            response.code(),
            response.errorBody()?.string()
        )
    )
}

fun reportFailure(onError: ((Throwable?) -> Unit)?, e: Throwable) {
    onError?.invoke(e)
}
