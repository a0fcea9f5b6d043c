/*
 * Holds one category row's search entity in an observable field, so its binding redraws when the
 * adapter replaces it.
 */
package com.app.gratis.ui.search

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.db.entities.SearchEntity

/** The item shown by one category row of the search results; the adapter sets it on each bind. */
class CategoriesAdapterViewModel : BaseViewModel() {
    val item = ObservableField<SearchEntity>()
}
