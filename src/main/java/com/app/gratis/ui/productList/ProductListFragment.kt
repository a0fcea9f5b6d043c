/*
 * Shows a product listing or search result page: a paged two-column grid of results, a horizontal
 * row of up to 12 best sellers, and entry points to the filter and aggregation screens. Each
 * request starts from the searchRequest navigation argument, copied with a new query, and goes
 * through viewModel.rio to the "Search" cloud object, with results handed to callback objects
 * built with this fragment. Paging state (pageOffset, totalCount, requestedOffset) is shared
 * between retterSearch, the bottom-of-list scroll listener and onDestroyView. Both adapters report
 * item clicks, add-to-basket taps and favorite taps through one event-key callback, and basket
 * results come back through the basket manager's LiveData.
 */
package com.app.gratis.ui.productList

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.gratis.analytics.AnalyticsModel
import com.app.gratis.core.AppConfig
import com.app.gratis.core.AppConstants
import com.app.gratis.core.ArgumentKeys
import com.app.gratis.core.BaseViewModelFragment
import com.app.gratis.core.BundleKeys
import com.app.gratis.core.LoginSource
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.service.retterRequest.SearchRequest
import com.app.gratis.service.retterRequest.SortByItem
import com.app.gratis.service.retterResponse.filter.AggregationsItem
import com.app.gratis.service.retterResponse.filter.FilterResponse
import com.app.gratis.service.retterResponse.search.DataItem
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.extensions.buildSearchRequest
import com.app.gratis.utils.extensions.hide
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.app.gratis.utils.extensions.show
import com.selvovo.android.R
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.util.RioHttpMethod
import databinding.FragmentProductListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductListFragment :
    BaseViewModelFragment<FragmentProductListBinding, ProductListViewModel>(
        ProductListViewModel::class.java
    ) {

    override fun getLayoutId() = R.layout.fragment_product_list

    /**
     * Navigation arguments: searchRequest and categoryTag may be null, and isSearchResult picks
     * the screen and impression logging variant.
     */
    val args: ProductListFragmentArgs by navArgs()
    var items: MutableList<DataItem?> = mutableListOf()
    /**
     * Sent as `from` in the next page query; retterSearch reads it but never advances it itself.
     */
    internal var pageOffset = 0
    /**
     * Upper bound for paging: no further page is requested once pageOffset reaches it.
     */
    internal var totalCount = 0
    private var isLoadingMore = false
    /**
     * Offset of the page currently being requested, or -1 when none is pending; it blocks a second
     * request for the same offset.
     */
    internal var requestedOffset = -1
    /**
     * Items per page request, sent as the query size.
     */
    private var pageSize = 20

    /**
     * Best sellers list, emptied each time loadTopSellingProducts starts a request.
     */
    internal var topSellingProducts: MutableList<DataItem?> = mutableListOf()
    /**
     * Entries read by trackImpressions, which takes the first four, and by the window in
     * setupScrollTracking.
     */
    internal val impressionItems: MutableList<AnalyticsModel> = mutableListOf()
    internal var searchFavorites: LiveData<*>? = null

    /**
     * Layout managers and adapters are attached before the listing, filter and best-seller
     * requests start, and the scroll listeners are added after them.
     */
    override fun onFragmentCreated(savedInstanceState: Bundle?) {
        setupRecyclerViews()
        retterSearch()
        loadFilter()
        setClickListeners()
        loadTopSellingProducts()
        setupScrollListeners()
        loadHeader()
        initObservers()
    }

    /**
     * A categoryTag that is an empty string gives the fixed title; a null categoryTag fails the
     * isEmpty check and falls through to an empty title.
     */
    override fun resetDashboardSearch() {
        (activity as DashboardActivity).setToolbarTitle(
            if (args.categoryTag?.isEmpty() == true) {
                "Ürünler"
            } else {
                args.categoryTag ?: ""
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // When the fragment is shown again the title is the raw categoryTag, so an empty tag gives
        // an empty title here rather than the fixed one from resetDashboardSearch.
        if (!hidden) {
            (activity as DashboardActivity).setToolbarTitle(args.categoryTag ?: "")
        }
    }

    private fun loadHeader() {
        // The database read runs on the IO dispatcher; HeaderUpdate is then built and run on the
        // main dispatcher, receiving the inner coroutine scope.
        lifecycleScope.launch(Dispatchers.IO) {
            val header = viewModel.appDatabase.customHeaderDao().getHeader()
            launch(Dispatchers.Main) {
                HeaderUpdate(header, this@ProductListFragment).run(this)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // isSearchResult chooses which of the two screen names is sent to trackScreen.
        if (args.isSearchResult) {
            trackScreen(activity, "Search Result Page", "Search Result Page")
        } else {
            trackScreen(activity, "Listing Page", "Listing Page")
        }
    }


    private fun loadTopSellingProducts() {
        // Only the query part of the built request is kept: 12 items from offset 0, sorted by
        // analytics.salesCount descending.
        val topSellingSearchRequest =
            buildSearchRequest(
                "", "", "", "", 12, 0,
                listOf(
                    SortByItem("analytics.salesCount", "desc"),
                ),
            ).query
        // Every other field of the incoming searchRequest is kept; if it is null, the request
        // passed to the callback is null too.
        val request = args.searchRequest?.copy(query = topSellingSearchRequest)

        topSellingProducts.clear()
        // A failure to get the cloud object only hides the loading indicator.
        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                "Search",
                AppConfig.searchKey,
                null, null, null, null, null, null,
                true,
                null,
                AppConfig.environment
            ),
            topSellingProductCallback(request, this),
            { hideLoading() }
        )
    }

    private fun setupRecyclerViews() {
        // One-row horizontal grid for the best sellers.
        val linearLayoutManager = GridLayoutManager(activity, 1, RecyclerView.HORIZONTAL, false)
        binding?.rvProposedProduct?.layoutManager = linearLayoutManager
        binding?.rvProposedProduct?.adapter = ProductListAdapter { model, eventKey, quantity ->
            when (eventKey) {
                // This row passes an empty image URL, and "-1" as the first id when the model has
                // no id.
                AppConstants.PRODUCT_LIST_ITEM_CLICK -> {
                    val action = ProductListFragmentDirections.actionToProductDetail(
                        model?.id ?: "-1",
                        model?.id,
                        "",
                        quantity.toString(),
                        true
                    )
                    findNavController().navigate(action)
                }

                AppConstants.ADD_PRODUCT_SELECT -> {
                    // For a guest, an add tap in this row does nothing; the grid below sends
                    // guests to login instead.
                    if (viewModel.hasSavedUser) {
                        showLoading()
                        // Adds one unit, with a missing id sent as an empty string; the loading
                        // indicator shown here is hidden by the basket manager observers in
                        // initObservers.
                        viewModel.basketManager.updateBasket(1, model?.id ?: "")
                    }
                }

                AppConstants.FAV_ITEM -> {
                    clickFavButton(model)
                }
            }
        }
        binding?.rvRecommended?.adapter = ProductListAdapter { model, eventKey, quantity ->
            when (eventKey) {
                AppConstants.PRODUCT_LIST_ITEM_CLICK -> {
                    val action = ProductListFragmentDirections.actionToProductDetail(
                        model?.id ?: "-1",
                        model?.id,
                        model?.imageUrl,
                        quantity.toString(),
                        true
                    )
                    findNavController().navigate(action)
                }

                // Logged-in users add one unit directly; guests go to the login screen with the
                // product id, quantity 1 and the add-to-cart login source.
                AppConstants.ADD_PRODUCT_SELECT -> {
                    if (viewModel.hasSavedUser) {
                        showLoading()
                        viewModel.basketManager.updateBasket(1, model?.id ?: "")
                    } else {
                        val apiAction = R.id.loginFragment
                        val bundle = Bundle().apply {
                            putString(
                                BundleKeys.productId,
                                model?.id
                            )
                            putString("contentId", model?.id)
                            putInt("quantity", 1)
                            putString(
                                "type",
                                LoginSource.addToCart
                            )
                        }
                        // popUpTo the login destination, inclusive, removes any login entry
                        // already on the back stack before navigating, so only one remains.
                        val navOptions = NavOptions.Builder().setPopUpTo(
                            R.id.loginFragment, true, false
                        ).build()
                        findNavController().navigate(
                            apiAction, bundle, navOptions
                        )
                    }
                }

                AppConstants.FAV_ITEM -> {
                    clickFavButton(model)
                }
            }
        }
        // Results grid: two columns, scrolling vertically.
        val linearLayoutManagerSimilarProduct =
            GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false)
        binding?.rvRecommended?.layoutManager = linearLayoutManagerSimilarProduct
        // A restored scroll position is held back until the grid adapter has items, so it is not
        // applied to an empty list.
        binding?.rvRecommended?.adapter?.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    private fun initObservers() {
        // Both a failure and an updated cart end the loading indicator started by an add-to-basket
        // tap; a null error only hides it.
        viewModel.basketManager.error.observe(viewLifecycleOwner) {
            hideLoading()
            it?.let { showErrorMessage(it) }
        }
        viewModel.basketManager.cartDetails.observe(viewLifecycleOwner) {
            hideLoading()
        }
    }

    /**
     * A null searchRequest is replaced by an empty SearchRequest, so the filter screen always
     * receives one.
     */
    private fun openFilterPage() {
        val action = ProductListFragmentDirections.actionToFilter(
            args.searchRequest ?: SearchRequest(),
            args.categoryTag,
            args.isSearchResult
        )
        findNavController().navigate(action)
    }

    private fun openAggregationPage() {
        // Opens with an empty AggregationsItem and the final flag set to true.
        val action = ProductListFragmentDirections.actionToAggregation(
            args.searchRequest ?: SearchRequest(),
            AggregationsItem(),
            args.categoryTag,
            args.isSearchResult,
            true
        )
        findNavController().navigate(action)
    }

    private fun retterSearch() {
        showLoading()
        // Only size and from change between pages: with pageOffset 40 and pageSize 20 the query
        // asks for items 40 to 59; a null searchRequest makes the whole request null.
        val newQuery = args.searchRequest?.query?.copy(size = pageSize, from = pageOffset)
        val newRequest = args.searchRequest?.copy(query = newQuery)

        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                "Search",
                AppConfig.searchKey,
                null, null, null, null, null, null,
                true,
                null,
                AppConfig.environment
            ),
            retterSearchCallback(newRequest, this@ProductListFragment),
            { requestedOffset = -1; hideLoading() })
    }

    internal fun trackImpressions() {
        // Nothing is logged when no impressions have been collected.
        if (impressionItems.isEmpty()) return

        // At most the first four entries: with 7 entries, indices 0 to 3 are sent; with 2, both
        // are.
        val endIndex = if (impressionItems.size < 4) impressionItems.size else 4
        // subList is a view of the backing list, so it is copied before being handed to analytics.
        val subList = ArrayList(impressionItems.subList(0, endIndex))

        // Search results log with the category tag and 2, listing pages without a tag and with 3;
        // the CRM id falls back to an empty string when none is stored.
        if (args.isSearchResult) {
            analytics.logSearchImpressions(
                activity, subList, viewModel.pref.getString(PreferenceKeys.crmIdKey, "").orEmpty(),
                2,
                args.categoryTag
            )
        } else {
            analytics.logListImpressions(
                activity,
                subList,
                viewModel.pref.getString(PreferenceKeys.crmIdKey, "").orEmpty(),
                3
            )
        }
    }

    // Tracks the range of list items that became visible since the last idle scroll state
    internal fun setupScrollTracking() {
        // endIndex is captured once at setup as the smaller of 4 and the impression count, then
        // moves with each idle scroll.
        var endIndex = 4

        if (impressionItems.size < 4) endIndex = impressionItems.size

        try {
            binding?.rvRecommended?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // 0 is RecyclerView's idle scroll state.
                    if (newState == 0) {
                        val firstIm = mutableListOf<AnalyticsModel>()
                        val manager = binding?.rvRecommended?.layoutManager as GridLayoutManager
                        val position = manager.findLastVisibleItemPosition()

                        // The window runs between the previous endIndex and the last visible
                        // position, lower one first: with endIndex 4 and position 9 it takes
                        // entries 4 to 8; scrolling back to position 2 then takes entries 2 to 8.
                        if (position != -1 && endIndex != -1) {
                            if (endIndex <= position) {
                                try {
                                    for (element in impressionItems.subList(endIndex, position)) {
                                        firstIm.add(element)
                                    }
                                } catch (e: IndexOutOfBoundsException) {
                                    // A position past the end of impressionItems throws here, and
                                    // the listener returns without moving endIndex.
                                    return
                                }
                            } else {
                                try {
                                    for (element in impressionItems.subList(position, endIndex)) {
                                        firstIm.add(element)
                                    }
                                } catch (e: IndexOutOfBoundsException) {
                                    return
                                }
                            }

                            // When position equals endIndex the window is empty and endIndex stays
                            // as it was.
                            if (firstIm.isEmpty()) return
                            endIndex = position
                        }
                    }
                }
            })
        } catch (e: IndexOutOfBoundsException) {
        }
    }

    private fun setClickListeners() {
        binding?.llFilter?.setDebouncedClickListener {
            openFilterPage()
        }
        binding?.llAggregation?.setDebouncedClickListener {
            openAggregationPage()
        }
        binding?.ivBack?.setDebouncedClickListener {
            findNavController().navigateUp()
        }
        binding?.ivScrollTop?.setDebouncedClickListener {
            // Smooth-scrolls the results grid back to position 0.
            binding?.rvRecommended?.layoutManager?.smoothScrollToPosition(
                binding?.rvRecommended, null, 0
            )
        }
    }

    private fun setupScrollListeners() {
        if (!isLoadingMore) {
            binding?.rvRecommended?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The scroll-to-top button hides whenever scrolling stops.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        binding?.ivScrollTop?.hide()
                    }
                    isLoadingMore = true
                    // Another page is requested only when the list cannot scroll further down
                    // (direction 1) and pageOffset is below totalCount. While totalCount is still
                    // 0, as it is until a recreated view's first page arrives, no further page is
                    // requested.
                    if (!recyclerView.canScrollVertically(1) && pageOffset < totalCount &&
                        pageOffset != requestedOffset
                    ) {
                        // Recording the offset before the request makes further idle events at the
                        // bottom skip it while pending: with pageOffset 20 and totalCount 55,
                        // offset 20 is requested once until requestedOffset changes.
                        requestedOffset = pageOffset
                        retterSearch()
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Any downward scroll shows the button; an upward scroll only keeps it shown
                    // if it already is.
                    if (dy > 0 || (dy < 0 && binding?.ivScrollTop?.visibility == View.VISIBLE)) {
                        binding?.ivScrollTop?.show()
                    }
                }
            })
        }
        isLoadingMore = false
    }

    /**
     * Paging state goes back to its defaults, so the recreated view's retterSearch call asks for
     * the first 20 items again.
     */
    override fun onDestroyView() {
        totalCount = 0
        pageSize = 20
        pageOffset = 0
        requestedOffset = -1
        super.onDestroyView()
    }

    private fun clickFavButton(model: DataItem?) {
        lifecycleScope.launch {
            // The stored favorite is looked up first so removal can use its contentId and image;
            // both are null if no record matches.
            val isFav = viewModel.getFavoriteById(model?.id ?: "")
            // The choice follows the model's own isFavorite flag, not the lookup result: a
            // favorite is removed and its flag cleared in place, otherwise the favorite dialog
            // opens.
            if (model?.isFavorite == true) {
                removeFromFavorite(isFav?.contentId, isFav?.image)
                model?.isFavorite = false
            } else {
                openFavoriteDialog(model, ArgumentKeys.listingType, false)
            }
        }
    }

    /** Shows the best sellers row only when it has products. */
    fun updateProductList(products: List<DataItem?>) {
        // Title and row are always given the same visibility.
        val visibility = if (products.isEmpty()) View.GONE else View.VISIBLE
        binding?.proposedProductTitle?.visibility = visibility
        binding?.rvProposedProduct?.visibility = visibility
    }

    private fun loadFilter() {
        // A failure to get the cloud object goes to ProductListFragmentGetFilterError; once
        // obtained, its aggregate method is called with GET and the unchanged searchRequest,
        // results go to FilterSuccessHandler, and call failures are cast to Throwable and passed
        // to FilterErrorHandler.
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
                    RioCallMethodOptions(
                        "aggregate",
                        RioHttpMethod.GET,
                        args.searchRequest
                    ),
                    FilterSuccessHandler(this@ProductListFragment)
                ) { FilterErrorHandler(it as Throwable) }
            }, ProductListFragmentGetFilterError
        )
    }

}
