/*
 * Reads recent searches and then popular searches from the history store, passing each to its
 * suggestion list on the main thread.
 */
package com.app.gratis.ui.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun loadEmptyQuerySuggestions(scope: CoroutineScope, fragment: SearchFragment) {
    val vm = fragment.viewModel
    val recent = vm.appDatabase.searchHistoryStore.getRecentSearches()
    // Recent searches go to the category list and popular searches to the brand list.
    scope.launch(Dispatchers.Main) { showCategorySuggestions(fragment, recent) }
    val popular = vm.appDatabase.searchHistoryStore.getPopularSearches()
    scope.launch(Dispatchers.Main) { showBrandSuggestions(fragment, popular) }
}
