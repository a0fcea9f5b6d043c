/*
 * Shows the filter screen for a search. It seeds the view model's selected request from the
 * navigation arguments, fetches aggregations for that request from the "Search" cloud object and
 * lists them as filter groups. applyFilter is the central path: it writes the in-stock flag into
 * the selected request and calls "aggregate". bindAggregations then folds min_price and max_price
 * into one synthetic "price" row and updates the stock count. Child screens return an edited
 * request through the back stack entry's "searchRequest" key, which re-runs applyFilter, and
 * filterItems holds a baseline request that the clear button restores.
 */
package com.app.gratis.ui.filter

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.app.gratis.core.AppConfig
import com.app.gratis.service.retterRequest.FiltersItem
import com.app.gratis.service.retterRequest.PriceRange
import com.app.gratis.service.retterRequest.SearchRequest
import com.app.gratis.service.retterResponse.filter.AggregationsItem
import com.app.gratis.service.retterResponse.filter.FilterResponse
import com.app.gratis.service.retterResponse.filter.ValuesItem
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.util.RioHttpMethod
import databinding.FragmentFilterBinding2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FilterFragment : BaseFilterFragment<FragmentFilterBinding2, FilterViewModel>(FilterViewModel::class.java) {

    val args: FilterFragmentArgs by navArgs()

    override fun getLayoutId() = R.layout.fragment_filter

    override fun onInit(savedInstanceState: Bundle?) {
        // Must happen before applyFilter below, which reads selectedFilter as the base request it
        // copies.
        viewModel.selectedFilter.set(args.searchRequest)

        // Applies the locally stored filter, if there is one.
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher because it queries the database, and its result only sets
            // filterItems without touching views. If there is no stored filter or either field is
            // empty, filterItems stays unset, so a later clear sets selectedFilter to null and
            // applyFilter sends a request with a null query.
            val localFilter = viewModel.appDatabase.linkDao.getFilter()
            localFilter?.let {
                if (!it.filterId.isNullOrEmpty() && !it.filterValue.isNullOrEmpty()) {

                    val filterItems = FiltersItem(it.filterId, listOf(it.filterValue))

                    val query = args.searchRequest.query
                    // The stored filter replaces any filters from the arguments, and the price
                    // range is reset to 1..9999999, the pair bindAggregations treats as no price
                    // selection. A null argument query makes item null, so SearchRequest wraps a
                    // null query.
                    val item = query?.copy(filters = listOf(filterItems), priceRange = PriceRange(1, 9999999))
                    viewModel.filterItems.set(SearchRequest(item))
                }
            }
        }

        // Child filter screens write their edited request under this key. Each non-null value
        // becomes the selection and reloads aggregations with that request's own inStock value.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<SearchRequest>("searchRequest")
            ?.observe(viewLifecycleOwner) {
                it?.let {
                    viewModel.selectedFilter.set(it)
                    applyFilter(it.query?.inStock)
                }
            }

        // The first load takes the in-stock flag from the arguments, so the switch matches the
        // incoming request.
        applyFilter(args.searchRequest.query?.inStock)
        setupListeners()
        setupAdapter()
    }

    override fun setFilterTitle() {
        setToolbarTitle("Filtrele")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) setFilterTitle()
    }

    override fun onStop() {
        super.onStop()
    }

    private fun setToolbarTitle(title: String) {
        (activity as DashboardActivity).setToolbarTitle(title)
    }

    /**
     * Copies the current selection with inStock replaced (null clears it), stores that copy and
     * queries aggregations for exactly that copy. The list therefore matches the request the
     * results button would send. Loading is hidden on success, on a call error and when the object
     * lookup fails.
     */
    private fun applyFilter(inStock: Boolean?) {
        val searchRequest = viewModel.selectedFilter.get()
        val updatedQuery = searchRequest?.query?.copy(inStock = inStock)
        val updatedSearchRequest = SearchRequest(updatedQuery)

        // A null flag shows the switch unchecked.
        binding?.freeShipping?.isChecked = inStock ?: false
        viewModel.selectedFilter.set(updatedSearchRequest)
        showLoading()

        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                "Search",
                AppConfig.searchKey,
                null, null, null, null, null, null,
                true,
                null,
                AppConfig.environment
            ), { cloudObj ->
                cloudObj.call<FilterResponse>(
                    RioCallMethodOptions("aggregate", RioHttpMethod.GET, updatedSearchRequest),
                    {
                        // run receives the possibly null aggregation list, which bindAggregations
                        // accepts. The whole response is kept in filterGroup for the price screen.
                        it.body?.data?.aggregations.run {
                            bindAggregations(this)
                            viewModel.filterGroup.set(it.body)
                            binding?.contentView?.visibility = View.VISIBLE
                            hideLoading()
                        }
                    }, { error -> hideLoading(); showError(error.toString()) })
            }, { hideLoading() })
    }

    private fun setupAdapter() {
        // The price row passes the stored response, which still holds the min_price and max_price
        // aggregations that this list hides. Every other row passes the tapped group. The toolbar
        // title is set before navigating.
        binding?.recyclerView?.adapter = FilterAdapter { item ->
            when (item.filterId) {
                "price" -> {
                    val action = FilterDirections.priceFilter(
                        args.categoryId,
                        isSearch = args.isSearch,
                        viewModel.selectedFilter.get() ?: SearchRequest(),
                        viewModel.filterGroup.get() ?: FilterResponse()
                    )
                    setToolbarTitle("Fiyat Aralığı")
                    findNavController().navigate(action)
                }
                else -> {
                    val action = FilterDirections.valueFilter(
                        viewModel.selectedFilter.get() ?: SearchRequest(),
                        item,
                        args.categoryId,
                        isChildCategory = args.isSearch,
                        isDiscountPage = false
                    )
                    setToolbarTitle(item.label ?: "")
                    findNavController().navigate(action)
                }
            }
        }
    }

    /**
     * Builds the adapter list from visible aggregations in server order, putting a single price
     * row where max_price sits. min_price never appears on its own, and if max_price is not
     * visible no price row is added. The row shows only its title when the selection has the range
     * 1..9999999 or both bounds share the same first value. Otherwise it carries a label, so a min
     * label "10" and a max label "250" give "10 - 250 ".
     */
    private fun bindAggregations(aggregations: List<AggregationsItem?>?) {
        val list = ArrayList<AggregationsItem?>()
        val minPrice = viewModel.selectedFilter.get()?.query?.priceRange?.min
        val maxPrice = viewModel.selectedFilter.get()?.query?.priceRange?.max
        val minValue = aggregations?.filter { it?.filterId == "min_price" }?.firstOrNull()
        val maxValue = aggregations?.filter { it?.filterId == "max_price" }?.firstOrNull()
        aggregations?.filter { it?.visibility == true }
            ?.forEach {
                if (it?.filterId == "max_price") {
                    if ((minPrice == 1 && maxPrice == 9999999) || minValue?.values?.get(0) == maxValue?.values?.get(0)) {
                        list.add(AggregationsItem("price", "price", null, null, "Fiyat Aralığı", null, null))
                    } else {
                        val priceLabel = minValue?.values?.get(0)?.label + " - " + it?.values?.get(0)?.label + " "
                        list.add(
                            AggregationsItem(
                                "price", "price", null, listOf(
                                    ValuesItem(filtered = true, label = priceLabel)
                                ), "Fiyat Aralığı", null, null
                            )
                        )
                    }
                } else if (it?.filterId != "min_price") {
                    list.add(it)
                }
            }
        (binding?.recyclerView?.adapter as FilterAdapter).submitList(list.filterNotNull())

        // stockStatus is looked up among all aggregations, visible or not.
        val stockButton = aggregations?.firstOrNull { it?.filterId == "stockStatus" }
        updateStockCount(stockButton)
    }

    private fun updateStockCount(agg: AggregationsItem?) {
        // Only the value equal to this exact string updates the count, so count 12 shows "(12)".
        // With no match or a null count the previous text stays.
        agg?.values?.firstOrNull { it?.value == "Stokta Var" }?.let {
            val count = it.count
            if (count != null) {
                binding?.stockCount?.text = "(" + count.toString() + ")"
            }
        }
    }

    /**
     * Navigate to results fragment with current filters
     */
    private fun navigateToResults() {
        // Falls back to an empty request when nothing is selected.
        val action = FilterDirections.toResults(
            searchRequest = viewModel.selectedFilter.get() ?: SearchRequest(),
            isSearch = args.isSearch,
            categoryId = args.categoryId
        )
        findNavController().navigate(action)
    }

    private fun setupListeners() {
        binding?.resultsButton?.setDebouncedClickListener {
            navigateToResults()
        }

        // Any navigation event from the activity's view model also opens results, observed only
        // while this view exists.
        val dashboardViewModel = (activity as DashboardActivity).viewModel

        dashboardViewModel.navigationEvent.observe(viewLifecycleOwner) {
            navigateToResults()
        }

        // Clear restores the baseline from filterItems and publishes it under the saved-state key.
        // A non-null value there also triggers the observer registered in onInit, and the list is
        // then reloaded with inStock cleared.
        binding?.clearButton?.setDebouncedClickListener {
            viewModel.isExpanded.set(true)
            viewModel.selectedFilter.set(viewModel.filterItems.get())
            findNavController().currentBackStackEntry?.savedStateHandle?.set("searchRequest", viewModel.filterItems.get())
            applyFilter(null)
        }

        // Each toggle reloads aggregations with the new flag.
        binding?.freeShipping?.setOnCheckedChangeListener { _, isChecked ->
            applyFilter(isChecked)
        }

    }
}
