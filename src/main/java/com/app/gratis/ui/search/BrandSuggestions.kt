/*
 * Puts search entries, one per display name, into the popular-brands list and shows that section.
 */
package com.app.gratis.ui.search

import com.app.gratis.db.entities.SearchEntity
import databinding.FragmentSearchBinding

internal fun showBrandSuggestions(fragment: SearchFragment, items: List<SearchEntity>?) {
    val binding = fragment.binding
    val adapter = binding?.popularBrandsList?.adapter as? PopularBrandsAdapter
    val unique = items?.distinctBy { it.displayName }
    // A null limit becomes 0, and take(0) then submits an empty list.
    val limit = fragment.viewModel.brandLimit.get() ?: 0
    val limited = unique?.take(limit)
    adapter?.submitList(limited)
    fragment.setBrandsVisible(true)
}
