package com.app.gratis.ui.filterInner

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.selradex.rio.Rio
import io.reactivex.disposables.a_2

/**
 * Selection state starts as false, with selectedItem and clickedItem empty until set.
 */
class FilterInnerViewModel(val rio: Rio) : BaseViewModel() {

    val selected = ObservableField(false)
    private val disposables = a_2()

    val selectedItem: ObservableField<Any> = ObservableField()
    val clickedItem: ObservableField<Any> = ObservableField()

}
