/*
 * Fills the keyword list with popular categories, labels them against the typed text, and shows or
 * hides the list.
 */
package com.app.gratis.ui.search

import com.app.gratis.db.entities.SearchEntity
import com.app.gratis.utils.extensions.hide
import com.app.gratis.utils.extensions.show

@Suppress("UNCHECKED_CAST")
internal suspend fun SearchFragment.updatePopularCategories(
    items: List<SearchEntity>?,
    newText: String
) {
    // The label gets deduplicated items and the list gets raw ones, both capped at categoryLimit
    // (default 2): [A, A, B] labels [A, B] but lists [A, A].
    val binding = binding
    (binding?.keywordList?.adapter as PopularCategoryAdapter)
        .setEntityLabel(
            items?.distinctBy { it.displayName }
                ?.take(viewModel.categoryLimit.get() ?: 2),
            newText
        )
    (binding?.keywordList?.adapter as PopularCategoryAdapter)
        .submitList(
            items?.take(
                viewModel.categoryLimit.get() ?: 2
            )
        )

    if (!items.isNullOrEmpty()) {
        binding?.keywordList?.show()
    } else {
        binding?.keywordList?.hide()
    }
}
