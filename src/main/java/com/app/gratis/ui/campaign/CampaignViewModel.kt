/*
 * Holds the campaign page's observable state for data binding, next to the Rio instance the model
 * is constructed with.
 */
package com.app.gratis.ui.campaign

import androidx.databinding.ObservableField
import com.app.gratis.service.retterResponse.campaignSlider.CampaignSliderResponse
import com.selradex.rio.Rio

/**
 * The campaign page's state: whether the page (re)loads its banners and slider when its view is
 * set up (cleared when a banner or slide is opened, so coming back keeps what was shown), and the
 * slider's last answer, whose items the slide clicks index.
 */
class CampaignViewModel(val selraRenObject: Rio) : com.app.gratis.core.BaseViewModel() {

    /**
     * Starts true until something sets it; ObservableField notifies bound views of each change.
     */
    val isLoading = ObservableField(true)

    /**
     * Null until a slider answer is set.
     */
    val sliderResponse = ObservableField<CampaignSliderResponse>()
}
