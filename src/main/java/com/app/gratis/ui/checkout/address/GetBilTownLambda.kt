/*
 * Makes the getPlaces GET request on the given cloud object with the query map as parameters. A
 * reply goes to GetBilTownSuccess, which also gets the city name, and a failure goes to
 * GetBilTownError.
 */
package com.app.gratis.ui.checkout.address

import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.util.RioHttpMethod

internal class GetBilTownLambda(
    private val request: Map<String, String>,
    private val fragment: CheckoutAddressFragment,
    private val cityName: String
) : (SelraRenObject) -> Unit {
    override fun invoke(cloudObj: SelraRenObject) {
        // New callback objects are built on each invoke, and all of them share one fragment.
        val onSuccess = GetBilTownSuccess(fragment, cityName)
        val onError = GetBilTownError(fragment)
        // SelraRenObject.call applies the default retry config and runs the request in a coroutine
        cloudObj.call(
            RioCallMethodOptions("getPlaces", RioHttpMethod.GET, queryParam = request),
            onSuccess = onSuccess,
            onError = onError
        )
    }

}
