/*
 * Holds observable state with no logic: a selected flag that starts false, plus a SearchRequest
 * and an AggregationsItem that stay null until a caller sets them.
 */
package com.app.gratis.ui.filterInner

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.selradex.rio.Rio
import com.app.gratis.service.retterRequest.SearchRequest
import com.app.gratis.service.retterResponse.filter.AggregationsItem
import io.reactivex.disposables.CompositeDisposable

class FilterInnerViewModel(val rio: Rio) : BaseViewModel() {

    val selected = ObservableField(false)
    private val disposables = CompositeDisposable()

    val selectedItem: ObservableField<SearchRequest> = ObservableField()
    val clickedItem: ObservableField<AggregationsItem> = ObservableField()

}
