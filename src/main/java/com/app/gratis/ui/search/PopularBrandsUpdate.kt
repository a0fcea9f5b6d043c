/*
 * Sends popular brands, deduplicated by display name, to their adapter; the safe cast makes a
 * missing adapter a no-op.
 */
package com.app.gratis.ui.search

import com.app.gratis.db.entities.SearchEntity

@Suppress("UNCHECKED_CAST")
internal suspend fun SearchFragment.updatePopularBrands(items: List<SearchEntity>?) {
    val binding = binding
    (binding?.popularBrandsList?.adapter as? PopularBrandsAdapter)?.submitList(
        items?.distinctBy { it.displayName }
    )
}
