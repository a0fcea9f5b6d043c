/*
 * A per-item view model that holds the BrandItem of one slider card in an observable field, so
 * bound views update when the item is replaced.
 */
package com.app.gratis.ui.trademark

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.service.retterResponse.brands.BrandItem

/** The card shown by one slider item of the brand page; the adapter sets it on each bind. */
class OnlyGratisAdapterViewModel : BaseViewModel() {
    val item = ObservableField<BrandItem>()
}
