/*
 * Invoked with a cloud object, builds a GET call to the getPlaces method and sends its
 * list-of-strings result to the fragment's district success or error handler.
 */
package com.app.gratis.ui.checkout.address

import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.util.RioHttpMethod

internal class GetStoreBillDistrictCallback(
    private val request: Map<String, String>,
    private val fragment: CheckoutAddressFragment
) : (@JvmSuppressWildcards SelraRenObject) -> Unit {
    override fun invoke(cloudObj: SelraRenObject) {
        // The request map is passed unchanged as the query parameters.
        val methodOptions = RioCallMethodOptions(
            methodName = "getPlaces",
            method = RioHttpMethod.GET,
            queryParams = request
        )
        // call() falls back to the global retry config and runs the request on the IO dispatcher
        cloudObj.call<List<String>>(
            methodOptions,
            onSuccess = GetBillDistrictSuccess(fragment),
            onError = GetBillDistrictError(fragment)
        )
    }
}
