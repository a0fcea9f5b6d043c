/*
 * Shows either one aggregation's filter values or a fixed list of sort options in a single
 * recycler view, chosen by the showSortOnly navigation argument. setupViews copies the incoming
 * request and aggregation into the view model's selectedItem and clickedItem, then installs the
 * matching adapter. Tapping a filter value rebuilds the request's filter list, saves it in the
 * current back stack entry and in selectedItem, then calls the "Search" cloud object's "aggregate"
 * method to refresh the values. Tapping a sort option, or the apply button, navigates to search
 * results with the resulting request.
 */
package com.app.gratis.ui.filterInner

import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.app.gratis.core.AppConfig
import com.app.gratis.service.retterRequest.FiltersItem
import com.app.gratis.service.retterRequest.Query
import com.app.gratis.service.retterRequest.SearchRequest
import com.app.gratis.service.retterRequest.SortByItem
import com.app.gratis.service.retterRequest.SortByItemUI
import com.app.gratis.service.retterResponse.filter.FilterResponse
import com.app.gratis.service.retterResponse.filter.ValuesItem
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.RioHttpMethod
import com.app.gratis.core.BaseFragment
import databinding.FragmentFilterInnerBinding

class FilterInnerFragment :
    BaseFragment<FragmentFilterInnerBinding, FilterInnerViewModel>(FilterInnerViewModel::class.java) {

    /**
     * Supplies the initial searchRequest, aggregationsItem, title, source and showSortOnly; title
     * and source are passed on unchanged to the search results destination.
     */
    val args: FilterInnerFragmentArgs by navArgs()

    /**
     * When no filter with the tapped aggregation's filterId exists yet, it is added with just this
     * value, whatever item.filtered says. Otherwise the value is removed if item.filtered is true
     * and appended if not. For example, brand filter ["A"] plus an unfiltered tap on "B" gives
     * ["A","B"], and a filtered tap on "A" then gives ["B"].
     */
    private fun addFilter(item: ValuesItem) {
        showLoading() // Start loading indicator
        // Start building the filter request
        val filters: ArrayList<FiltersItem?> = ArrayList()
        // The filters go into a new list, so adding and removing below never changes the list held
        // by the current query.
        viewModel.selectedItem.get()?.query?.filters?.let { filters.addAll(it) }

        val aggregationsItem = viewModel.clickedItem.get()
        val newFilter = FiltersItem(
            filterId = aggregationsItem?.filterId,
            filterValues = listOf(item.value) // Create a list with the item value
        )

        // Check if the filter already exists
        if (filters.none { it?.filterId == newFilter.filterId }) {
            // Filter doesn't exist, add the new one
            filters.add(newFilter)
        } else {
            // Filter exists, handle the filter values
            val filterList = filters.find { it?.filterId == newFilter.filterId }
            // Values are copied the same way. An add does not check for duplicates, and remove
            // drops only the first equal entry.
            val newFilterValues = ArrayList<String?>()
            filterList?.filterValues?.let { newFilterValues.addAll(it) }

            if (item.filtered == true) {
                newFilterValues.remove(item.value) // Remove value if filtered is true
            } else {
                newFilterValues.add(item.value) // Add value otherwise
            }

            // Replace the existing filter with the new values
            filters.remove(filterList)
            // The rebuilt filter is appended, so an edited filter moves to the end of the list.
            filters.add(
                FiltersItem(
                    filterId = aggregationsItem?.filterId,
                    filterValues = newFilterValues
                )
            )
        }

        // Create the SearchRequest object
        val queryHolder = viewModel.selectedItem.get()?.query
        // If selectedItem or its query is null, the request carries a null query rather than one
        // holding only these filters.
        val searchRequest = SearchRequest(query = queryHolder?.copy(filters = filters))

        // Store request in savedStateHandle
        findNavController().currentBackStackEntry?.savedStateHandle?.set(
            "searchRequest",
            searchRequest
        )

        // Track the filter when selected
        val filterName = filters.find { it?.filterId == "categories" }?.filterValues?.firstOrNull()
        // Tracking is skipped when the categories filter's first value is null, empty or the
        // literal text "null".
        if (!filterName.isNullOrEmpty() && filterName != "null") {
            tracker.trackFilter(category = filterName, filter = item.value)
        }
        // selectedItem is updated before the network call, so the apply button uses the new
        // filters even if the refresh below fails.
        viewModel.selectedItem.set(searchRequest)

        // Function to handle successful response
        val successCallback: (SelraRenSuccessResponse<FilterResponse>) -> Unit = { response ->
            hideLoading() // Hide loading indicator
            val aggResponse = response.body?.data?.aggregations
            val newAggItem = aggResponse?.find {
                // The refreshed values are taken from the aggregation with the same filterId as
                // the tapped one. If the response lacks it, clickedItem becomes null and the list
                // is submitted as null.
                it?.filterId == aggregationsItem?.filterId
            }
            viewModel.clickedItem.set(newAggItem)

            (binding?.recyclerView?.adapter as FilterInnerAdapter).submitList(newAggItem?.values?.filterNotNull())
        }

        // Function to handle error response
        val errorCallback: (Throwable?) -> Unit = { error ->
            hideLoading() // Hide loading indicator
            showError(error.toString())
        }

        // This is a two-step call: first the cloud object is obtained, then "aggregate" is invoked
        // with the request as body. A failure in the first step only hides the loader. A failure
        // in the second shows the error's text, and an error that is not a Throwable arrives as
        // null.
        viewModel
            .rio
            .getCloudObject(
                options = SelraRenObjectOptions(
                    identifier = "Search",
                    appId = AppConfig.searchKey,
                    useLocal = true,
                    env = AppConfig.environment
                ),
                onSuccess = { cloudObj ->
                    cloudObj.call(
                        callOptions = RioCallMethodOptions(
                            name = "aggregate",
                            method = RioHttpMethod.GET,
                            body = searchRequest
                        ),
                        onSuccess = successCallback,
                        onError = { errorCallback(it as? Throwable) } // Use error callback
                    )
                },
                onError = {
                    hideLoading() // Hide loading indicator
                }
            )
    }


    /**
     * The first list comes from the navigation argument's aggregation with null values dropped.
     * Later lists come from addFilter's responses.
     */
    private fun getData() {
        binding?.recyclerView?.adapter = FilterInnerAdapter { item ->
            if (args.showSortOnly) {
                binding?.loadingView?.visibility = View.GONE
                navigateToSearchResults()
            } else {
                addFilter(item)
            }
        }

        (binding?.recyclerView?.adapter as FilterInnerAdapter).submitList(args.aggregationsItem.values?.filterNotNull())
    }

    /**
     * If selectedItem is null, an empty SearchRequest is sent instead, so navigation always
     * happens.
     */
    private fun navigateToSearchResults() {
        viewModel.selectedItem.get()?.let {
            val action = FilterInnerFragmentDirections.actionFilterInnerToSearchResults(
                it,
                args.title,
                args.source
            )
            findNavController().navigate(action)
        } ?: run {
            val action = FilterInnerFragmentDirections.actionFilterInnerToSearchResults(
                SearchRequest(),
                args.title,
                args.source
            )
            findNavController().navigate(action)
        }
    }

    private fun setListener() {
        binding?.applyButton?.setDebouncedClickListener {
            navigateToSearchResults()
        }

        // Shows the loader whenever selected is anything but false, including null.
        viewModel.selected.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (viewModel.selected.get() == false) {
                    hideLoading()
                } else {
                    showLoading()
                }
            }
        })
    }

    /**
     * Marks the option whose attribute and order both equal the first sortBy entry of the incoming
     * request. Order is what separates the two discountedPrice options, so asc selects the
     * lowest-price entry. The cast below needs showSortRecycler to have set a SortAdapter first.
     */
    private fun setupSortAdapter() {
        val smartSortItem = SortByItemUI(
            "",
            "",
            "Akıllı Sıralama",
        )

        val mostSold = SortByItemUI(
            "analytics.salesCount",
            "desc",
            "Çok Satanlar",
        )

        val newest = SortByItemUI(
            "createdAt",
            "desc",
            "En Yeniler",
        )

        val lowestPrice = SortByItemUI(
            "prices.discountedPrice",
            "asc",
            "En Düşük Fiyat",

        )

        val highestPrice = SortByItemUI(
            "prices.discountedPrice",
            "desc",
            "En Yüksek Fiyat",
        )

        val highestRating = SortByItemUI(
            "reviewAverage",
            "desc",
            "En Yüksek Puan",
        )

        val list = arrayListOf(
            smartSortItem,
            mostSold,
            newest,
            lowestPrice,
            highestPrice,
            highestRating,
        )

        val listWithSelected = ArrayList<SortByItemUI>()

        list.forEach { sortByItemUI ->
            if (sortByItemUI.attribute == args.searchRequest.query?.sortBy?.firstOrNull()?.attribute
                && sortByItemUI.order == args.searchRequest.query?.sortBy?.firstOrNull()?.order
            ) {
                listWithSelected.add(sortByItemUI.copy(isSelected = true))
            } else {
                listWithSelected.add(sortByItemUI)
            }
        }

        // If none of the items is selected, select Akıllı Sıralama
        if (listWithSelected.firstOrNull { it.isSelected == true } == null) {
            // When nothing matched, for example because sortBy is null, the unselected Akıllı
            // Sıralama entry is found by equality and replaced at index 0 by a selected copy.
            listWithSelected.remove(smartSortItem)
            listWithSelected.add(
                0,
                smartSortItem.copy(isSelected = true),
            )
        }

        (binding?.recyclerView?.adapter as SortAdapter).submitList(
            listWithSelected
        )
    }

    private fun showSortRecycler() {
        // Each tap starts from args.searchRequest, not from selectedItem. A chosen sort therefore
        // replaces any earlier sort but keeps the original filters.
        binding?.recyclerView?.adapter = SortAdapter {
            var newQuery: Query? = Query()

            // The Akıllı Sıralama option is recognised by its display name and clears sortBy.
            // Every other option sets a single-entry sortBy.
            if (it.displayName == "Akıllı Sıralama") {
                newQuery = args.searchRequest.query?.copy(
                    sortBy = null,
                )
            } else {
                newQuery = args.searchRequest.query?.copy(
                    sortBy = listOf(
                        SortByItem(
                            attribute = it.attribute,
                            order = it.order,
                        )
                    )
                )
            }

            // If the argument request's query is null, both copies yield a null query, and the
            // request navigates with no query.
            val newSearchRequest = args.searchRequest.copy(
                query = newQuery
            )

            viewModel.selectedItem.set(
                newSearchRequest
            )

            // Track the filter when selected
            val categoryName =
                viewModel.selectedItem.get()?.query?.filters?.find { it?.filterId == "categories" }?.filterValues?.firstOrNull()
            // The sort option's display name is tracked as the filter, under the request's first
            // categories value.
            val filterName = it.displayName
            if (!categoryName.isNullOrEmpty() && categoryName != "null") {
                tracker.trackFilter(category = categoryName, filter = filterName)
            }

            val action = FilterInnerFragmentDirections.actionFilterInnerToSearchResults(
                newSearchRequest,
                args.title,
                args.source
            )
            findNavController().navigate(action)
        }

        // This must run after the adapter assignment above, because setupSortAdapter casts the
        // adapter to SortAdapter.
        setupSortAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_filter_inner
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // These are seeded before any adapter is attached, since tap handlers and
        // navigateToSearchResults read them.
        viewModel.selectedItem.set(args.searchRequest)
        viewModel.clickedItem.set(args.aggregationsItem)
        if (args.showSortOnly) {
            // The loading view is hidden for the sort list and shown for the filter list, where
            // addFilter drives it through showLoading and hideLoading.
            binding?.loadingView?.visibility = View.GONE
            showSortRecycler()
        } else {
            binding?.loadingView?.visibility = View.VISIBLE
            getData()
        }
        setListener()
    }

    fun onVisible() {

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            onVisible()
        }
    }

    override fun onStop() {
        super.onStop()
    }
}
