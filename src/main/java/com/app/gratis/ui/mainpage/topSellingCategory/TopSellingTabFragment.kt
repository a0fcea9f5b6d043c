/*
 * Shows one category's products in a single horizontal row, ranked by sales count, and routes taps
 * on them to detail, basket, login or favorite flows. initView sets the adapter and error
 * observers, then asks the Search cloud object for products. The response is appended to products
 * and merged with favoritesLiveData, which re-flags and resubmits the list on every emission.
 * Loading is hidden after each search response, error or basket status change.
 */
package com.app.gratis.ui.mainpage.topSellingCategory

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.gratis.core.AppConfig
import com.app.gratis.core.ArgumentKeys
import com.app.gratis.core.BaseFragment
import com.app.gratis.core.AppConstants
import com.app.gratis.core.BundleKeys
import com.app.gratis.core.LoginSource
import com.app.gratis.service.retterRequest.SortByItem
import com.app.gratis.service.retterResponse.search.DataItem
import com.app.gratis.service.retterResponse.search.RetterSearchResponse
import com.app.gratis.ui.mainpage.MainPageFragmentDirections
import com.app.gratis.ui.productList.ProductListAdapter
import com.app.gratis.utils.extensions.buildSearchRequest
import com.selvovo.android.R
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.util.RioHttpMethod
import databinding.FragmentTopSellingTabBinding
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch

class TopSellingTabFragment : BaseFragment<FragmentTopSellingTabBinding, TopSellingTabViewModel>(TopSellingTabViewModel::class.java) {

    /**
     * Holds the last shown list; each favorites emission replaces it with copied items, so
     * favorite flags set there never touch the previous instances.
     */
    var products: MutableList<DataItem?> = ArrayList()
    private var pendingItems: MutableList<DataItem> = ArrayList()

    companion object {
        // initView reads the id back with a fallback of "0", which Bundle.getString also returns
        // when a null id was stored.
        fun newInstance(categoryId: String?) = TopSellingTabFragment().apply {
            arguments = Bundle().apply {
                putString(BundleKeys.categoryKey(), categoryId)
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_top_selling_tab

    override fun onFragmentCreated(bundle: Bundle?) = initView()

    override fun initListeners() {
    }

    /**
     * The adapter must be set before setProductList runs, because that method casts the
     * RecyclerView adapter.
     */
    private fun initView() {
        setupRecyclerView()
        observeLiveData()
        val categoryId = arguments?.getString(BundleKeys.categoryKey(), "0")
        getCategoryProduct(categoryId)
    }

    private fun setupRecyclerView() {
        // A span count of 1 with horizontal orientation gives one row that scrolls sideways.
        val layoutManager = GridLayoutManager(activity, 1, RecyclerView.HORIZONTAL, false)
        binding?.recyclerView?.layoutManager = layoutManager
        // The callback switches on the type code; any code other than the three handled is
        // ignored.
        binding?.recyclerView?.adapter = ProductListAdapter { item: DataItem?, type: Int?, position: Int? ->
            when (type) {
                AppConstants.PRODUCT_LIST_ITEM_CLICK -> {
                    val action = MainPageFragmentDirections.getDetail(
                        item?.id ?: "-1",
                        item?.id,
                        "",
                        position.toString(),
                        true
                    )
                    findNavController().navigate(action)
                }

                AppConstants.ADD_PRODUCT_SELECT -> {
                    // Signed-in users add one unit straight to the basket. Others go to login with
                    // the product id and quantity 1, so login can finish the action.
                    if (viewModel.hasSavedUser) {
                        showLoading()
                        viewModel.basketManager.updateBasket(1, item?.id ?: "")
                    } else {
                        val bundle = Bundle().apply {
                            putString(BundleKeys.productIdKey(), item?.id)
                            putString(BundleKeys.productTitleKey(), item?.id)
                            putInt("quantity", 1)
                            putString("type", LoginSource.value())
                        }

                        // Popping up to loginFragment inclusively drops any existing login entry,
                        // so repeated taps leave one login screen on the back stack.
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.loginFragment, true, false)
                            .build()

                        findNavController().navigate(R.id.loginFragment, bundle, navOptions)
                    }
                }

                AppConstants.FAV_ITEM -> onMainFavClick(item)
            }
        }
    }

    private fun observeLiveData() {
        // Basket errors are shown only when non-null, while favorite errors are passed to
        // showError as they arrive.
        viewModel.basketManager.error.observe(viewLifecycleOwner) {
            hideLoading()
            it?.let {
                showError(it)
            }
        }

        viewModel.basketManager.cartStatus.observe(viewLifecycleOwner) {
            hideLoading()
        }

        viewModel.favoriteManager.error.observe(viewLifecycleOwner) {
            hideLoading()
            showError(it)
        }
    }

    private fun getCategoryProduct(categoryKey: String?) {
        // Both request variants share this sort and the arguments 12 and 0. For key "1903" the
        // category arguments are left empty.
        val sortItem = SortByItem("analytics.salesCount", "desc")
        val request = buildSearchRequest(
            "",
            "categories",
            categoryKey ?: "",
            "",
            12,
            0,
            listOf(sortItem)
        )

        val searchRequest = if (categoryKey == "1903") {
            buildSearchRequest("", "", "", "", 12, 0, listOf(sortItem))
        } else request

        // The search is a GET on the Search object's "search" method. If the object cannot be
        // obtained, loading is hidden but no error is shown.
        viewModel.rio.getCloudObject(
            options = SelraRenObjectOptions(
                className = "Search",
                instance = AppConfig.rioName,
                connect = true,
                version = AppConfig.rioVersion
            ),
            success = { cloudObject ->
                cloudObject.call<RetterSearchResponse>(
                    callOptions = RioCallMethodOptions("search", RioHttpMethod.GET, searchRequest),
                    onSuccess = {
                        hideLoading()
                        setProductList(it.body)
                    },
                    onError = {
                        hideLoading()
                        showError(it.toString())
                    }
                )
            },
            failure = {
                hideLoading()
            })
    }

    private fun setProductList(data: RetterSearchResponse?) {
        // Results are appended, so a second response adds to the products already held.
        data?.data?.forEach {
            products.add(it)
        }
        // Items are copied on each emission, so flags are computed fresh against the current
        // favorites.
        viewModel.favoritesLiveData.observe(this@TopSellingTabFragment) { favorList ->
            val list: MutableList<DataItem?> = ArrayList()
            products.forEach { list.add(it?.copy()) }

            // An item counts as favorite when its id equals some favorite's title. If favList is
            // null, both checks compare null and neither filter matches, so each copy keeps its
            // previous flag.
            list.filter { item ->
                favorList?.map { it?.title }?.contains(item?.id) == true
            }.forEach { item ->
                item?.isFavorite = true
            }

            list.filter { item ->
                favorList?.map { it?.title }?.contains(item?.id) == false
            }.forEach { item ->
                item?.isFavorite = false
            }
            (binding?.recyclerView?.adapter as ProductListAdapter).also { adapter ->
                adapter.submitList(list.filterNotNull())
            }

            products = list
            // The empty view shows only when the merged list has no entries, for example when the
            // search returned no data.
            binding?.emptyView?.visibility = if (list.size == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * The favorite is looked up by id, falling back to "" when the id is null. An item already
     * flagged is removed, otherwise the favorite dialog opens.
     */
    private fun onMainFavClick(item: DataItem?) {
        lifecycleScope.launch {
            val favoriteEntity = viewModel.getFavoriteById(item?.id ?: "")
            if (item?.isFavorite == true) favoriteEntity.let {
                removeFromFavorite(it?.contentId, it?.image)
            } else {
                openFavoriteDialog(item, ArgumentKeys.listingType, false)
            }
        }
    }

    /**
     * After 2000 ms on the Timer's thread, it switches to the UI thread only if the fragment is
     * still attached to an activity.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Timer().schedule(object : TimerTask() {
            override fun run() {
                if (activity != null) {
                    requireActivity().runOnUiThread {
                        if (isVisibleToUser) {
                            activity
                        }
                    }
                }
            }
        }, 2000)
    }
}
