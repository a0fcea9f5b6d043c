package com.app.gratis.ui.campaign

import com.app.gratis.service.retterResponse.campaignSlider.CampaignSliderResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse
import kotlin.jvm.internal.Lambda

/**
 * Slider success callback: stores the response, passes it to the fragment and hides loading.
 */
internal class CampaignSliderSuccessCallback(
    private val fragment: CampaignFragment
) : Lambda<Unit>(1), (SelraRenSuccessResponse<CampaignSliderResponse>) -> Unit {

    /**
     * The body is stored in the view model before the fragment gets it, and loading is hidden
     * last.
     */
    override fun invoke(p1: SelraRenSuccessResponse<CampaignSliderResponse>) {
        (fragment.viewModel as CampaignViewModel).sliderResponse.set(p1.body)
        CampaignFragment.dispatchSliderResponse(fragment, p1.body)
        fragment.hideLoading()
    }
}
