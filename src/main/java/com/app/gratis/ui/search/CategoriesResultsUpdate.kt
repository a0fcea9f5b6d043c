/*
 * Shows category results, deduplicated by display name and capped at trendLimit, and toggles the
 * categories section.
 */
package com.app.gratis.ui.search

import com.app.gratis.db.entities.SearchEntity

@Suppress("UNCHECKED_CAST")
internal suspend fun SearchFragment.updateCategoriesResults(items: List<SearchEntity>?) {
    val binding = binding
    // Deduplication runs before take, so [A, A, B] with a limit of 2 yields [A, B].
    val mappedItems =
        items?.distinctBy { it.displayName }
            ?.take(viewModel.trendLimit.get() ?: 0)
            ?.distinctBy { it.displayName }
    (binding?.categoryResultsList?.adapter as CategoriesAdapter).submitList(mappedItems)

    if (!items.isNullOrEmpty()) {
        setCategoriesVisible(true)
    } else {
        setCategoriesVisible(false)
    }
}
