package com.app.gratis.ui.filter

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.selradex.rio.Rio

class FilterViewModel(val rio: Rio) : BaseViewModel() {

    /**
     * Rows start collapsed; the other fields stay null until set.
     */
    val isExpanded = ObservableField(false)
    val selectedFilter = ObservableField<Any>()
    val filterGroup = ObservableField<Any>()
    val filterItems = ObservableField<Any>()
}
