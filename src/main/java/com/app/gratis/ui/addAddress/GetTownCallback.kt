/*
 * Loads the towns of a city when the address form needs them. Given the Logistic cloud object, it
 * builds a GET getPlaces call with the city as query and starts it in a coroutine. Errors and
 * results go to handlers that hold the fragment and the city name.
 */
package com.app.gratis.ui.addAddress

import com.selradex.rio.RioConfig
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.util.RioHttpMethod
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Invoked with the Logistic cloud object: a GET to getPlaces with the request (the city) as query,
 * whose answer is the city's towns; they go to TownsLoadedHandler, which then stores [cityName].
 */
internal class GetTownCallback(
    private val request: Map<String, String>,
    private val fragment: AddAddressFragment,
    private val cityName: String
) : (SelraRenObject) -> Unit {
    override fun invoke(cloudObj: SelraRenObject) {
        // The request map is sent as query parameters, and a retry setting already present on the
        // options is kept.
        val callOptions = RioCallMethodOptions("getPlaces", RioHttpMethod.GET, query = request)
        // executeCall needs a retry setting; the global one is used when none is set.
        if (callOptions.retry == null) {
            callOptions.retry = RioConfig.retryConfig
        }
        // The call is launched in GlobalScope, so invoke returns at once; the call and its
        // handlers complete later in that coroutine.
        GlobalScope.launch {
            launchCloudCall(
                callOptions = callOptions,
                cloudObject = cloudObj,
                onError = TownsErrorHandler(fragment),
                onSuccess = TownsLoadedHandler(fragment, cityName)
            )
        }
    }
}
