/*
 * Shows brand search results in the brand list and toggles the results section.
 */
package com.app.gratis.ui.search

import com.app.gratis.db.entities.SearchEntity

@Suppress("UNCHECKED_CAST")
internal suspend fun SearchFragment.updateBrands(items: List<SearchEntity>?) {
    val adapter = (binding?.brandResultsList?.adapter as BrandsAdapter)
    // A null historyLimit becomes 0, which lists nothing.
    adapter.submitList(items?.take(viewModel.historyLimit.get() ?: 0))

    if (!items.isNullOrEmpty()) {
        setResultsVisible(true)
    } else {
        setResultsVisible(false)
    }
}
