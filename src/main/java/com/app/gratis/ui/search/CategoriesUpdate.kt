/*
 * Loads the categories untrimmed into the adapter and always hides the categories section.
 */
package com.app.gratis.ui.search

import com.app.gratis.db.entities.SearchEntity

@Suppress("UNCHECKED_CAST")
internal suspend fun SearchFragment.updateCategories(items: List<SearchEntity>?) {
    val binding = binding
    (binding?.categoryResultsList?.adapter as CategoriesAdapter).submitList(items)
    setCategoriesVisible(false)
}
