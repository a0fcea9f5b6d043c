/*
 * Applies user choices and search responses to SearchViewModel through one function type, with the
 * behaviour chosen by the integer id given at construction. Ids 0 to 4 take filter, sort, toggle
 * or price-range input and usually clear results, store the value and start a fresh search. Id 5
 * takes a search result and id 7 an aggregate result, and they publish products, title and
 * filters. Id 6 and any other id take a Throwable and post an error. Every branch casts value
 * unchecked, so a value of the wrong type for the id throws ClassCastException.
 */
package search

import app.ui.helpers.AppUtils
import com.selvovo.android.core.client.models.AggregateResult
import com.selvovo.android.core.client.models.Filter
import com.selvovo.android.core.client.models.PriceRange
import com.selvovo.android.core.client.models.SearchResult
import events.ErrorEvent
import app.sort.SortOption

class SearchStateUpdater(val viewModel: SearchViewModel, val id: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                val list = value as List<Filter>
                // Results are cleared before the new value is stored and search(true) runs; ids 1
                // to 4 use the same clear, set, search order.
                viewModel.clearResults()
                viewModel._filters.value = list
                viewModel.search(true)
            }
            1 -> {
                val option = value as SortOption
                val sortOption = viewModel._sortOption
                // Choosing the current sort option again does nothing: no results are cleared and
                // no request is made.
                if (option != sortOption.value) {
                    viewModel.clearResults()
                    sortOption.value = option
                    viewModel.search(true)
                }
            }
            2 -> {
                val enabled = value as Boolean
                viewModel.clearResults()
                viewModel._toggleFilter.value = enabled
                viewModel.search(true)
            }
            3 -> {
                val list = value as List<Filter>
                viewModel.clearResults()
                viewModel._filters.value = list
                viewModel.search(true)
            }
            4 -> {
                val range = value as PriceRange?
                val priceRange = viewModel._priceRange
                // If no range was set and none is chosen, only a null is posted and no search
                // runs. Any other combination, including clearing a set range, restarts the
                // search.
                if (priceRange.value == null && range == null) {
                    priceRange.postValue(null)
                } else {
                    viewModel.clearResults()
                    priceRange.value = range
                    viewModel.search(true)
                }
            }
            5 -> {
                val result = value as SearchResult
                viewModel._searchResult.value = result
                // Brand and ghost title are taken only when isPaginating is exactly false. A null
                // also skips them, so later pages keep the values from the first page.
                if (viewModel.isPaginating.value == false) {
                    viewModel._prominentBrand.value = result.prominentBrand
                    viewModel._ghostCategoryTitle.value = result.ghostCategoryTitle
                }
                // Each page is appended to loadedProducts, and a fresh copy is published, so
                // observers get a new list instance instead of the mutable buffer.
                viewModel.loadedProducts.addAll(result.data)
                viewModel._products.value = viewModel.loadedProducts.toList()
                val defaultTitle = viewModel.defaultTitle
                val titleData = viewModel._title
                val initialQuery = viewModel.initialQuery.value
                // Category pages take their title from the category of the first filter value
                if (initialQuery != null && initialQuery.contains("-c-")) {
                    // The title is set only while it is empty. The lookup order is the category
                    // name for the first non-null first filter value, then defaultTitle, then the
                    // fixed fallback text.
                    if (titleData.value.isNullOrEmpty()) {
                        val categoryId = result.query.filters
                            ?.firstOrNull { it.filterValues.firstOrNull() != null }
                            ?.filterValues
                            ?.firstOrNull()
                        val fallbackTitle = "Kampanyal\u0131 \u00dcr\u00fcnler"
                        if (categoryId != null) {
                            val categoryName = AppUtils.categories?.firstOrNull { it.id == categoryId }?.name
                            titleData.value = categoryName ?: defaultTitle.value ?: fallbackTitle
                        } else {
                            titleData.value = defaultTitle.value ?: fallbackTitle
                        }
                    }
                }
                // Loading ends only after products and the title are published.
                viewModel._isLoading.value = false
            }
            6 -> {
                val error = value as Throwable
                // postValue delivers the error to observers later on the main thread, while
                // isLoading is set at once.
                viewModel._error.postValue(ErrorEvent(error))
                viewModel._isLoading.value = false
            }
            7 -> {
                val result = value as AggregateResult
                val isInitializing = viewModel._isInitializing
                val initialFilters = viewModel._initialFilters
                // Only filters with a non-empty filterId are kept.
                val list = result.query.filters.filter { !it.filterId.isNullOrEmpty() }
                // initialFilters is captured from the first aggregate result during initialization
                // and then left alone; _filters is replaced on every result.
                if (initialFilters.value.isNullOrEmpty() && isInitializing.value == true) {
                    initialFilters.value = list
                }
                viewModel._filters.value = list
                viewModel._aggregateResult.value = result
                // Clearing isInitializing lets SearchResultsContent draw the grid and sheets.
                isInitializing.value = false
                viewModel._isLoading.value = false
            }
            else -> {
                // Any id outside 0 to 7 is handled like id 6.
                val error = value as Throwable
                viewModel._error.postValue(ErrorEvent(error))
                viewModel._isLoading.value = false
            }
        }
    }
}
