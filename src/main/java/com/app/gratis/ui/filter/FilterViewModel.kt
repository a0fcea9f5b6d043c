/*
 * Holds filter state as ObservableField values for data binding: an expanded flag that starts
 * false, two SearchRequest fields and the FilterResponse group.
 */
package com.app.gratis.ui.filter

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.service.retterRequest.SearchRequest
import com.app.gratis.service.retterResponse.filter.FilterResponse
import com.selradex.rio.Rio

class FilterViewModel(val rio: Rio) : BaseViewModel() {

    val isExpanded = ObservableField(false)
    val selectedFilter = ObservableField<SearchRequest>()
    val filterGroup = ObservableField<FilterResponse>()
    val filterItems = ObservableField<SearchRequest>()
}
