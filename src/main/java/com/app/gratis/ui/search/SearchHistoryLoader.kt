/*
 * Queries the history store for entries matching the new text, then hands them with that text to
 * the fragment's category update on the main thread.
 */
package com.app.gratis.ui.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun loadSearchHistory(
    scope: CoroutineScope,
    fragment: SearchFragment,
    newText: String
) {
    val vm = fragment.viewModel
    val list = vm.appDatabase.searchHistoryStore.searchHistory(newText)
    scope.launch(Dispatchers.Main) { fragment.updatePopularCategories(list, newText) }
}
