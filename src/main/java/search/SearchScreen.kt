/*
 * Hosts the search screen: it creates the search view model from the navigation arguments, turns
 * its LiveData into Compose state, and draws a two-column grid plus sort and filter bottom sheets
 * once initialization is over. Effects start the first search when no result is held, report each
 * new result for tracking, show errors, and request the next page when the last visible item
 * reaches the end of the loaded products. Sheet choices go through SearchStateUpdater instances
 * chosen by integer id, which write into the view model so new values flow back through the
 * observed states.
 */
package search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import filters.filterState
import sheets.FilterBottomSheet
import app.sort.SortOption
import sorting.SortBottomSheet
import theme.Dimens

/**
 * As a top-level value, the empty-state item reuses one lambda instance across recompositions.
 */
val emptyStateContent: @Composable LazyGridItemScope.() -> Unit = { EmptySearchResults() }

@Composable
fun SearchResultsContent(
    navController: NavController,
    title: String?,
    q: String?,
    q2: String?,
    filterQuery: String?,
    query: String?,
    initialBrand: String?,
    showFilters: Boolean,
    isLoading: Boolean,
) {
    // viewModel() returns the existing instance for the current ViewModelStoreOwner when there is
    // one, so the factory arguments only matter when it is first created.
    val viewModel: SearchViewModel = viewModel(
        factory = SearchViewModelFactory(title, q, q2, filterQuery, query, initialBrand, showFilters, isLoading),
    )
    val context = LocalContext.current
    val gridState = rememberLazyGridState()
    val filterStateData = filterState(title, q, q2, filterQuery, query, initialBrand, showFilters, isLoading)
    val showSortSheet = remember { mutableStateOf(false) }
    val showFilterSheet = remember { mutableStateOf(false) }
    val aggregateResult = viewModel.aggregateResult.observeAsState()
    val toggleFilter = viewModel.toggleFilter.observeAsState(false)
    val priceRange = viewModel.priceRange.observeAsState(null)
    // Until the view model publishes filters, the initial value is a one-element list with
    // initialFilter, or an empty list if that is null.
    val filters = viewModel.filters.observeAsState(listOfNotNull(viewModel.initialFilter))
    val sortOption = viewModel.sortOption.observeAsState(SortOption.SmartSort)
    val products = viewModel.products.observeAsState(emptyList())
    val searchResult = viewModel.searchResult.observeAsState()
    val error = viewModel.error.observeAsState()
    val categoryTitle = viewModel.title.observeAsState()
    val prominentBrand = viewModel.prominentBrand.observeAsState()
    val ghostCategoryTitle = viewModel.ghostCategoryTitle.observeAsState()
    val initialFilters = viewModel.initialFilters.observeAsState(emptyList())
    val isInitializing = viewModel.isInitializing.observeAsState(true)
    val loading = viewModel.isLoading.observeAsState(false)

    // Category pages ("-c-") are only shown once their title is known
    val canShowContent = remember(categoryTitle.value, q2) {
        // Example: a q2 of "x-c-1" with a null or empty category title gives false, while a null
        // q2 or one without "-c-" gives true.
        if (q2 != null && q2.contains("-c-")) {
            !categoryTitle.value.isNullOrEmpty()
        } else {
            true
        }
    }

    // Keyed on Unit, this runs once when the screen enters composition. It skips the search when a
    // result is already held, so a retained view model is not queried again. true is the
    // fresh-search flag, and false requests the next page below.
    LaunchedEffect(Unit) {
        if (searchResult.value == null) {
            viewModel.search(true)
        }
    }

    // Runs again for every new searchResult value, including the null before the first response.
    LaunchedEffect(searchResult.value) {
        trackSearchResult(searchResult.value, q2, filterQuery, title, q, showFilters, initialBrand)
    }

    // Each new non-null error value is shown once; null shows nothing.
    LaunchedEffect(error.value) {
        error.value?.let { showError(context, it) }
    }

    // Loads the next page once the end of the grid is reached
    LaunchedEffect(gridState) {
        // Index 0 is the header, so product i sits at index i+1, and snapshotFlow emits only when
        // the last visible index changes. Example: with 20 products, a last visible index of 20
        // means the final product is on screen and triggers search(false), unless a load is
        // running or no result exists yet.
        snapshotFlow { gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastIndex ->
                if (lastIndex != null && lastIndex >= products.value.size && !loading.value && searchResult.value != null) {
                    viewModel.search(false)
                }
            }
    }

    // Nothing is drawn while isInitializing is true; SearchStateUpdater id 7 clears it when
    // aggregations arrive.
    if (!isInitializing.value) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The same grid builder is kept between recompositions unless a key changes. Most keys
            // are State holders rather than their values, so value changes reach the grid through
            // the reads inside SearchResultsGrid.invoke.
            val gridContent = remember(
                canShowContent,
                searchResult,
                products,
                ghostCategoryTitle,
                categoryTitle,
                title,
                priceRange,
                aggregateResult,
                filters,
                prominentBrand,
                initialFilters,
                isInitializing,
                toggleFilter,
                viewModel,
                filterStateData,
                navController,
            ) {
                SearchResultsGrid(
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
                    filterStateData,
                    navController,
                )
            }
            // Two fixed columns, with Dimens.padding used for the outer padding and both gaps.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize(),
                state = gridState,
                contentPadding = PaddingValues(Dimens.padding),
                verticalArrangement = Arrangement.spacedBy(Dimens.padding),
                horizontalArrangement = Arrangement.spacedBy(Dimens.padding),
                content = gridContent,
            )
            // Id 1 handles a sort choice and restarts the search only when the option differs from
            // the current one.
            val onSortSelected = remember(viewModel) { SearchStateUpdater(viewModel, 1) }
            SortBottomSheet(
                showSortSheet.value,
                sortOption.value,
                onSortSelected,
                { showSortSheet.value = false },
                navController,
            )
            // Only aggregations flagged visible reach the filter sheet. The value is null until an
            // aggregate result has loaded.
            val visibleAggregations = aggregateResult.value?.data?.aggregations?.filter { it.visibility }
            // Ids 2, 3 and 4 route the toggle, the filter list and the price range into the view
            // model. Each clears results and starts a fresh search, except that 4 does neither
            // when the old and new ranges are both null.
            val onToggleFilter = remember(viewModel) { SearchStateUpdater(viewModel, 2) }
            val onFiltersChanged = remember(viewModel) { SearchStateUpdater(viewModel, 3) }
            val onPriceRangeChanged = remember(viewModel) { SearchStateUpdater(viewModel, 4) }
            FilterBottomSheet(
                showFilterSheet.value,
                initialFilters.value,
                filters.value,
                toggleFilter.value,
                onToggleFilter,
                onFiltersChanged,
                visibleAggregations,
                priceRange.value,
                onPriceRangeChanged,
                navController,
                { showFilterSheet.value = false },
            )
        }
    }
}
