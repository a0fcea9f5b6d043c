/*
 * Keeps the watermark entry of one suggestion in an observable field that the row's layout binds
 * to and the adapter refills.
 */
package com.app.gratis.ui.search

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.service.retterResponse.CustomWatermarks

/** The item shown by one watermark suggestion of the search screen; the adapter sets it on each bind. */
class CustomWatermarkAdapterViewModel : BaseViewModel() {
    val item = ObservableField<CustomWatermarks>()
}
