package com.app.gratis.ui.addAddress

import com.selradex.rio.RioConfig
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.util.RioHttpMethod
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/*
Invoked with the cloud object, calls the getPlaces method with the given request (city and town) as
query: the answer is the town's districts
 */
class DistrictRequestHandler(private val request: Map<String, String>, val fragment: AddAddressFragment): (SelraRenObject) -> Unit {
    override fun invoke(cloudObj: SelraRenObject) {
        // The request map becomes the query string of a GET to getPlaces.
        val callOptions = RioCallMethodOptions(
            "getPlaces",
            RioHttpMethod.GET,
            query = request
        )
        // Both handlers keep a reference to the fragment until the call finishes.
        val onSuccess = DistrictLoadedListener(fragment)
        val onError = DistrictErrorListener(fragment)
        // Falls back to the global retry configuration
        if (callOptions.retry == null) {
            callOptions.retry = RioConfig.retryConfig
        }
        // GlobalScope ties the call to no lifecycle, so it is not cancelled with the fragment.
        GlobalScope.launch {
            getDistrictCall(
                callOptions = callOptions,
                cloudObject = cloudObj,
                onError = onError,
                onSuccess = onSuccess
            )
        }
    }
}
