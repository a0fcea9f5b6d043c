package com.app.gratis.ui.checkout.address

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Retrofit response successful
 *
 * @param onSuccess handles response
 * @param response retrofit response
 * @param clazz type the body is parsed into
 */
internal fun <T> notifySuccess(
    onSuccess: ((@JvmSuppressWildcards SelraRenSuccessResponse<T>) -> Unit)?,
    response: Response<out @JvmSuppressWildcards ResponseBody?>,
    clazz: Type
) {
    // string() reads the whole body into memory, and the body can be read only once. A null body
    // passes null to parseResponse. Headers and status are copied from the Retrofit response.
    onSuccess?.invoke(
        SelraRenSuccessResponse(
            headers = response.headers(),
            status = response.code(),
            body = parseResponse(clazz, response.body()?.string())
        )
    )
}
