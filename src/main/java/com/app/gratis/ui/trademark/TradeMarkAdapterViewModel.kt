/*
 * A per-row view model with two observable fields: the brand of an ordinary row and the slider
 * response of the first row. A row's layout reads whichever field that row fills.
 */
package com.app.gratis.ui.trademark

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.service.retterResponse.brands.BrandSliderResponse
import com.app.gratis.service.retterResponse.brands.BrandsItem

/** One row of the brand list: a brand, or (the first row) the slider's CMS answer. */
class TradeMarkAdapterViewModel : BaseViewModel() {
    val selectedBrand = ObservableField<BrandsItem>()
    val sliderResponse = ObservableField<BrandSliderResponse>()
}
