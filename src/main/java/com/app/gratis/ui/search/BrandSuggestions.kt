package com.app.gratis.ui.search

import com.app.gratis.db.entities.SearchEntity
import databinding.SearchBinding

internal fun showBrandSuggestions(fragment: SearchFragment, items: List<SearchEntity>?) {
    val binding = fragment._binding as SearchBinding?
    val adapter = binding?.popularBrandsRecycler?.adapter as PopularBrandsAdapter
    // Same as categories: dedupe by displayName first, then cap at brandLimit. Null items submit
    // null.
    val unique = items?.distinctBy { it.displayName }
    val limit = fragment.viewModel.brandLimit.get() ?: 0
    val limited = unique?.take(limit)
    adapter.submitList(limited)
    fragment.setBrandsVisible(true)
}
