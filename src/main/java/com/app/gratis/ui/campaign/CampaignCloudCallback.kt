/*
 * Builds a GET call to the cloud method getContents from the query request and starts it off the
 * caller's thread on the IO dispatcher. Success goes to BannerSuccessCallback and errors go to
 * CampaignErrorCallback, both bound to the same fragment. rioCall switches both callbacks to the
 * main dispatcher.
 */
package com.app.gratis.ui.campaign

import com.selradex.rio.RioConfig
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.app.gratis.service.retterResponse.campaignBanner.CampaignBannerResponse
import com.selradex.rio.util.RioHttpMethod
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import request.CloudQueryRequest

/**
 * Calls "getContents" on the cloud object and hands the result to the campaign banner callbacks.
 */
internal class CampaignCloudCallback(
    private val request: CloudQueryRequest,
    private val fragment: CampaignFragment
) : Lambda<Unit>(1), (SelraRenObject) -> Unit {

    override fun invoke(cloudObj: SelraRenObject) {
        val options = RioCallMethodOptions("getContents", RioHttpMethod.GET, request)
        // The unchecked cast matches the type rioCall falls back to when callOptions.type is null.
        val onSuccess: (Any?) -> Unit = {
            @Suppress("UNCHECKED_CAST")
            BannerSuccessCallback(fragment).invoke(it as SelraRenSuccessResponse<CampaignBannerResponse>)
        }
        // With as?, an error that is not a Throwable, such as null or an error response, is passed
        // on as null.
        val onError: (Any?) -> Unit = { CampaignErrorCallback(fragment).invoke(it as? Throwable) }
        // rioCall requires a retry config, so the global one fills in when the options have none.
        if (options.retry == null) {
            options.retry = RioConfig.retryConfig
        }
        GlobalScope.launch {
            launch(Dispatchers.IO) {
                rioCall(options, cloudObj, onError, onSuccess)
            }
        }
    }
}
