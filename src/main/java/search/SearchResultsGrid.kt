/*
 * Builds the search-result grid content as a function object over LazyGridScope, so an instance
 * can be passed directly as a grid's content lambda. Each call first adds a full-width header,
 * then either one card per loaded product or, after a finished search returned nothing, a
 * full-width empty-state item. The held States are read when the content is invoked, so the items
 * reflect their values at that call.
 */
package search

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.selvovo.android.core.client.models.AggregateResult
import com.selvovo.android.core.client.models.Filter
import com.selvovo.android.core.client.models.PriceRange
import com.selvovo.android.core.client.models.SearchProduct
import com.selvovo.android.core.client.models.SearchResult
import app.ui.components.DisabledStates

class SearchResultsGrid(
    val canShowContent: Boolean,
    val title: String?,
    val viewModel: SearchViewModel,
    val searchResult: State<SearchResult?>,
    val products: State<List<SearchProduct>>,
    val ghostCategoryTitle: State<String?>,
    val categoryTitle: State<String?>,
    val priceRange: State<PriceRange?>,
    val aggregateResult: State<AggregateResult?>,
    val filters: State<List<Filter>>,
    val prominentBrand: State<*>,
    val initialFilters: State<List<Filter>>,
    val isInitializing: State<Boolean>,
    val toggleFilter: State<Boolean>,
    val showSortSheet: MutableState<Boolean>,
    val showFilterSheet: MutableState<Boolean>,
    val filterStateData: String,
    val navController: NavController,
) : (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) {
        // maxLineSpan makes the header fill a whole row whatever the column count, two columns on
        // the search screen.
        scope.item(span = { GridItemSpan(maxLineSpan) }) {
            SearchResultsHeader(
                canShowContent,
                title,
                viewModel,
                searchResult,
                products,
                ghostCategoryTitle,
                categoryTitle,
                priceRange,
                aggregateResult,
                filters,
                prominentBrand,
                initialFilters,
                isInitializing,
                toggleFilter,
                showSortSheet,
                showFilterSheet,
            )
        }
        // An empty product list becomes null, so one check chooses between the product cards and
        // the fallback branch.
        val results = products.value.takeIf { it.isNotEmpty() }
        if (results != null) {
            // Every card receives the same filterStateData string and navController unchanged.
            scope.items(results) { product ->
                SearchProductCard(product, filterStateData, navController)
            }
        } else if (!DisabledStates.loading.value && searchResult.value != null) {
            // The empty state needs no global loading and an existing result. For example, empty
            // products, loading false and a non-null searchResult show it, while a null
            // searchResult before the first response leaves only the header.
            scope.item(span = { GridItemSpan(maxLineSpan) }, content = emptyStateContent)
        }
    }
}
