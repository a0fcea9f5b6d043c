/*
 * Reacts to each query text change: at or above the minimum length it hides the suggestion
 * sections and starts the brand, category and history searches, and below it hides the results and
 * reloads the empty-query suggestions.
 */
package com.app.gratis.ui.search

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.app.gratis.service.retterResponse.SearchConfigResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun handleQueryChange(scope: CoroutineScope, fragment: SearchFragment, s: String) {
    val length = s.length
    // A null config state gives the default minimum.
    val cfg = fragment.viewModel.configState.get() as SearchConfigResponse?
    // minimum query length from the search config, 2 when it is missing
    val min = cfg?.searchConfig?.firstOrNull()?.minCharactersToSearch?.toInt() ?: 2

    // With the default of 2, "a" takes the else branch and "ab" searches.
    if (length >= min) {
        fragment.setWatermarksVisible(false)
        fragment.setBrandsVisible(false)

        // The three searches run at once on IO, so their results can arrive in any order.
        scope.launch(Dispatchers.IO) { searchBrands(fragment, s) }
        scope.launch(Dispatchers.IO) { searchCategories(fragment, s) }
        scope.launch(Dispatchers.IO) { loadSearchHistory(this, fragment, s) }

    } else {
        fragment.setResultsVisible(false)
        fragment.setCategoriesVisible(false)

        val binding = fragment.binding
        binding?.emptyView?.visibility = View.GONE
        // The search terms matching the previous text go with it.
        binding?.keywordList?.visibility = View.GONE

        val ls = fragment.lifecycleScope
        // This runs in the fragment's lifecycle scope rather than the passed scope.
        ls.launch(Dispatchers.IO) { loadEmptyQuerySuggestions(this, fragment) }
    }
}
