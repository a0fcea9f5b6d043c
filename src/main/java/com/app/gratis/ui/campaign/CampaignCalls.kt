package com.app.gratis.ui.campaign

import com.app.gratis.service.retterResponse.campaignSlider.CampaignSliderResponse
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.util.RioHttpMethod
import request.CloudQueryRequest

/** Once the CMS object is open: its campaignPageBanners content goes to the banner list. */
internal fun bannerDataCallback(request: CloudQueryRequest, fragment: CampaignFragment): (SelraRenObject) -> Unit =
    CampaignCloudCallback(request, fragment)

/** Once the CMS object is open: its campaignPageSlider content goes to the slider. */
internal fun sliderDataCallback(request: CloudQueryRequest, fragment: CampaignFragment): (SelraRenObject) -> Unit =
    { cloudObj ->
        cloudObj.call<CampaignSliderResponse>(
            RioCallMethodOptions("getContents", RioHttpMethod.GET, request),
            CampaignSliderSuccessCallback(fragment),
            { error -> CampaignErrorCallback(fragment).invoke(error as? Throwable) }
        )
    }
