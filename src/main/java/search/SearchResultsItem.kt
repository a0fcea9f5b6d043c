/*
 * Supplies the content of one lazy-list item as a function object that Compose invokes directly.
 * It holds the view model and the screen's state holders. When showResults is true, invoke reads
 * every state, resolves the displayed query, and keeps four callbacks in the composer's remembered
 * slots before passing everything to SearchResultsHeader. When showResults is false, it emits an
 * empty group in its place.
 */
package search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.selvovo.android.core.client.models.AggregateResult
import com.selvovo.android.core.client.models.PriceRange
import com.selvovo.android.core.client.models.ProminentBrand
import com.selvovo.android.core.client.models.SearchResult
import common.StateCallback
import app.search2.SearchComposables

class SearchResultsItem(
    val showResults: Boolean,
    val defaultQuery: String,
    val viewModel: SearchViewModel,
    val searchResultState: MutableState<SearchResult?>,
    val resultsState: State<List<*>?>,
    val queryState: State<String?>,
    val fallbackQueryState: MutableState<String?>,
    val priceRangeState: State<PriceRange?>,
    val aggregateResultState: State<AggregateResult?>,
    val brandsState: State<List<*>?>,
    val prominentBrandState: State<ProminentBrand?>,
    val filtersState: State<List<*>?>,
    val isFilterActiveState: MutableState<Boolean>,
    val isSortActiveState: State<Boolean>,
    val onFilterChange: MutableState<*>,
    val onSortChange: MutableState<*>
) : (LazyItemScope, Composer, Int) -> Unit {

    // Restartable item content; the callbacks are remembered across recompositions
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // With changed = 0x10 the first argument is false, so the composer may skip and the else
        // branch jumps to the group end; with 0x11 or 0 it is true and the body runs.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (showResults) {
                // Each branch uses its own group key, which keeps the slot table aligned when
                // showResults flips between compositions.
                composer.startReplaceGroup(1190597803)
                val searchResult = searchResultState.value
                val results = resultsState.value
                // The query resolves in order of precedence: with queryState null and a fallback
                // of "shoes", "shoes" is shown; with both null, defaultQuery is used.
                val queryValue = queryState.value ?: fallbackQueryState.value ?: defaultQuery
                val priceRange = priceRangeState.value
                val aggregateResult = aggregateResultState.value
                val aggregations = aggregateResult?.data?.aggregations
                val brands = brandsState.value
                val prominentBrand = prominentBrandState.value
                val filters = filtersState.value
                val isFilterActive = isFilterActiveState.value
                val isSortActive = isSortActiveState.value

                // rememberedValue reads slots positionally, so the four remember steps below must
                // stay in this order on every composition.
                val clearChanged = composer.changedInstance(viewModel)
                var onClear = composer.rememberedValue()
                // The clear lambda is rebuilt only when a different viewModel instance arrives, or
                // on first composition when the slot is still Empty.
                if (clearChanged || onClear === Composer.Empty) {
                    onClear = { viewModel.clearResults() }
                    composer.updateRememberedValue(onClear)
                }
                // This uses the same viewModel check as onClear, so the brand callback is replaced
                // only together with a new view model.
                val brandChanged = composer.changedInstance(viewModel)
                var onBrandSearch = composer.rememberedValue()
                if (brandChanged || onBrandSearch === Composer.Empty) {
                    onBrandSearch = Callback2(viewModel, 0)
                    composer.updateRememberedValue(onBrandSearch)
                }
                var filterCallback = composer.rememberedValue()
                // This has no change check, so the StateCallback is created once per slot and
                // keeps the onFilterChange it first received.
                if (filterCallback === Composer.Empty) {
                    filterCallback = StateCallback(onFilterChange, 8)
                    composer.updateRememberedValue(filterCallback)
                }
                var sortCallback = composer.rememberedValue()
                // The sort callback is remembered once in the same way and keeps its first
                // onSortChange.
                if (sortCallback === Composer.Empty) {
                    sortCallback = StateCallback(onSortChange, 9)
                    composer.updateRememberedValue(sortCallback)
                }

                // The remembered values are stored as Any, so they are cast here to the function
                // types the header expects, with the unchecked-cast warning suppressed above.
                SearchComposables.SearchResultsHeader(
                    searchResult,
                    results,
                    queryValue,
                    priceRange,
                    isSortActive,
                    onClear as () -> Unit,
                    aggregations,
                    filters,
                    isFilterActive,
                    brands,
                    onBrandSearch as (Any?) -> Unit,
                    prominentBrand,
                    filterCallback as () -> Unit,
                    sortCallback as () -> Unit,
                    composer,
                    SearchResult.`$stable`
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1191609457)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
