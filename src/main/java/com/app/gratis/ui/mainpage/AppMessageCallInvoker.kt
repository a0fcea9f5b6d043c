/*
 * Gives a cloud object a GET call to its "getContents" method using the stored request, and passes
 * the typed response or error to the fragment's app-message callbacks.
 */
package com.app.gratis.ui.mainpage

import com.app.gratis.service.retterResponse.appMessage.AppMessageResponse
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.util.RioHttpMethod
import request.CloudQueryRequest

class AppMessageCallInvoker(private val request: CloudQueryRequest, val fragment: MainPageFragment) : (SelraRenObject) -> Unit
{
    override fun invoke(cloudObj: SelraRenObject)
    {
        val options = RioCallMethodOptions("getContents", RioHttpMethod.GET, request)

        val successCallback = fragment.appMessageSuccessCallback()

        val errorCallback = fragment.appMessageErrorCallback()

        // Any error that is not a Throwable is turned into null by the safe cast before it reaches
        // the error callback.
        cloudObj.call<AppMessageResponse>(
            options,
            onSuccess = successCallback,
            onError = { errorCallback(it as? Throwable) }
        )
    }
}
