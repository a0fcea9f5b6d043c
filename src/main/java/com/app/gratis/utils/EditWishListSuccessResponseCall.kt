/*
 * Holds a callback, a raw response and a target type; when invoked, it builds a success response
 * that carries the response's headers and status code.
 */
package com.app.gratis.utils

import com.app.gratis.service.retterResponse.wishList.GetWishList
import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Response

// Parses a successful response body into the requested type and hands it to the success callback.
internal class EditWishListSuccessResponseCall(
    private val onSuccess: ((SelraRenSuccessResponse<GetWishList>) -> Unit)?,
    private val response: Response<ResponseBody>,
    private val clazz: Type?
) {
    operator fun invoke() {
        // With no success callback, the body is never read or parsed.
        if (onSuccess != null) {
            // clazz must be non-null whenever onSuccess is set, or the !! throws; a missing body
            // gives parseResponse a null string.
            onSuccess(
                SelraRenSuccessResponse(
                    headers = response.headers(),
                    code = response.code(),
                    body = parseResponse(
                        clazz!!,
                        response.body()?.string()
                    )
                )
            )
        }
    }
}
