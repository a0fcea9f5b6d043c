/*
 * One observable search entity per popular category or search-term row, so rebinding a recycled
 * row updates its layout.
 */
package com.app.gratis.ui.search

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.db.entities.SearchEntity

/**
 * The item shown by one popular category or search-term row of the search screen; the adapter
 * sets it on each bind.
 */
class PopularCategoryAdapterViewModel : BaseViewModel() {
    val item = ObservableField<SearchEntity>()
}
