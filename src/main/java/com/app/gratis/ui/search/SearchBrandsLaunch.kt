/*
 * Queries matching brands in the caller's context, then updates the brand results on Main.
 */
package com.app.gratis.ui.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.searchBrands(fragment: SearchFragment, newText: String) {
    val items = fragment.viewModel.appDatabase.searchHistoryStore.searchBrands(newText)
    // Cancelling this scope drops the pending UI update.
    launch(Dispatchers.Main) {
        fragment.updateBrands(items)
    }
}
