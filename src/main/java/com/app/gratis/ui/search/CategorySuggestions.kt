/*
 * Puts search entries, one per display name, into the popular-categories list and shows the
 * watermarks section.
 */
package com.app.gratis.ui.search

import com.app.gratis.db.entities.SearchEntity
import databinding.FragmentSearchBinding

internal fun showCategorySuggestions(fragment: SearchFragment, items: List<SearchEntity>?) {
    val binding = fragment.binding
    val adapter = binding?.popularCategoriesList?.adapter as PopularCategoryAdapter
    val unique = items?.distinctBy { it.displayName }
    val limit = fragment.viewModel.categoryLimit.get() ?: 0
    // Five entries sharing three names with a limit of 2 submit the first two names.
    val limited = unique?.take(limit)
    adapter.submitList(limited)
    fragment.setWatermarksVisible(true)
}
