/*
 * Shows the user's orders page by page from a cloud object and loads more when the scroll view's
 * bottom reaches the sentinel. The success callback fills the shared orders list through getOrders
 * and stores the next token through setPageToken. loadingMore blocks overlapping page requests
 * until setPageToken or an error clears it. onStop empties the token and schedules a full reload
 * for the next onStart.
 */
package com.app.gratis.ui.orders

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.app.gratis.core.AppConfig
import com.app.gratis.core.AppConstants
import com.app.gratis.core.BaseViewModelFragment
import com.app.gratis.core.detailAction
import com.app.gratis.core.trackingAction
import com.app.gratis.core.BundleKeys
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.service.retterRequest.OrderListRequest
import com.app.gratis.service.retterResponse.OrdersItem
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.ui.webview.WebViewActivity
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.util.RioHttpMethod
import databinding.FragmentOrdersBinding2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OrdersFragment :
    BaseViewModelFragment<FragmentOrdersBinding2, OrdersViewModel>(OrdersViewModel::class.java) {

    /**
     * Shared with OrderSuccessCallback through getOrders; the adapter gets toList() copies, so
     * changes show only after updateItems.
     */
    private val orders = ArrayList<OrdersItem>()

    /**
     * Sent in each OrderListRequest; an empty value blocks scroll-triggered loading, and onStop
     * empties it before the next reload.
     */
    private var pageToken: String = ""
    /**
     * True while a next-page request is in flight; onOrdersScrolled ignores scrolls until
     * setPageToken or the error path clears it.
     */
    private var loadingMore = false
    private var reloadOnStart = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_orders
    }

    override fun onInit(savedInstanceState: Bundle?) {
        showLoading()

        // Setup adapter
        binding?.recyclerView?.adapter = OrderListAdapter { any, id ->
            if (id == AppConstants.detailAction()) {
                val item = any as OrdersItem
                val action = OrdersFragmentDirections.toOrderDetail(item.orderId)
                findNavController().navigate(action)
            } else if (id == AppConstants.trackingAction()) {
                val item = any as OrdersItem
                openWebView(item.trackingUrl)
            }
        }

        // Setup list

        binding?.recyclerView?.adapter?.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        // Get orders
        reloadOnStart = false
        getOrder()

        getReason()

        setListener()

        getAppMessage()

        setupScrollListener()
    }

    fun updateToolbar() {
        (activity as DashboardActivity).setToolbarTitle(getString(R.string.my_orders))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden.not()) {
            updateToolbar()
        }
    }

    private fun getAppMessage() {
        lifecycleScope.launch {
            // Waits half a second, then reads the stored app message from the local database;
            // lifecycleScope cancels this if the fragment's lifecycle ends first.
            delay(500)
            viewModel.appMessage.set(
                viewModel.appDatabase.appMessageDao().getMessage()
            )
        }
    }

    private fun getOrder(clearList: Boolean = true) {
        showLoading()
        // Built from the current pageToken before the cloud object is fetched;
        // OrderResponseHandler receives it along with clearList.
        val request = OrderListRequest(pageToken)

        // The User cloud object is looked up by the userId stored in preferences; on failure the
        // error is shown and loadingMore is cleared so a later scroll can retry.
        viewModel.rio
            .getCloudObject(
                SelraRenObjectOptions(
                    "User", viewModel.pref
                        .getString(PreferenceKeys.userId, ""), volatile = true,
                    environment = AppConfig.environment
                ),
                onSuccess = OrderResponseHandler(request, clearList, this@OrdersFragment),
                onError = {
                    showError(it.toString())
                    loadingMore = false
                    hideLoading()
                })
    }

    fun getOrders(): MutableList<OrdersItem> {
        return orders
    }

    /**
     * Fetches the Order cloud object for the same userId, then calls its reasonCodes method with
     * GET.
     */
    private fun getReason() {
        viewModel.rio
            .getCloudObject(
                SelraRenObjectOptions(
                    "Order", viewModel.pref
                        .getString(PreferenceKeys.userId, ""),
                    volatile = true,
                    environment = AppConfig.environment
                ),
                onSuccess = { selraRenObject ->
                    selraRenObject.call(
                        RioCallMethodOptions("reasonCodes", RioHttpMethod.GET),
                        onSuccess = ReasonCodesSuccessHandler(this),
                        onError = ReasonCodesErrorHandler(this)
                    )
                })
    }

    private fun openWebView(webUrl: String?) {
        val intent = Intent(activity, WebViewActivity::class.java)
        // The URL may be null; it is passed to WebViewActivity as is.
        intent.putExtra(BundleKeys.urlKey, webUrl)
        startActivity(intent)
    }

    fun setPageToken(token: String) {
        pageToken = token
        // Clearing loadingMore here re-enables scroll paging once a page has been applied.
        loadingMore = false
    }

    override fun onStart() {
        super.onStart()
        if (reloadOnStart) {
            reloadOnStart = false
            getOrder()
        }
    }

    override fun onStop() {
        // Resetting the token means the reload in onStart builds its request with an empty
        // pageToken.
        pageToken = ""
        reloadOnStart = true
        super.onStop()
    }

    private fun setListener() {
        binding?.backButton?.setDebouncedClickListener {
            (activity as DashboardActivity).selectBottomTab(R.id.nav_graph_home)
        }
    }

    private fun setupScrollListener() {
        binding?.scrollView?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onOrdersScrolled(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
        loadingMore = false
    }

    private fun onOrdersScrolled(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (loadingMore) return

        // distance between the bottom of the sentinel view and the visible bottom edge
        val sentinelOffset = binding?.sentinel?.let {
            // Example: sentinel bottom 2400, view height 800 and scrollY 1600 give 0, so the
            // sentinel's bottom sits exactly at the visible bottom.
            it.bottom - (v.height + v.scrollY)
        }

        if (sentinelOffset == 0) {
            // Only an exact zero offset gets here; canScrollVertically(1) being false confirms the
            // view can't scroll further down.
            if (binding?.scrollView?.canScrollVertically(1) == false) {
                // reached the bottom, load the next page if there is one
                if (pageToken.isNotEmpty()) {
                    // Set before the request so further scroll events are ignored until the page
                    // arrives or the request fails.
                    loadingMore = true
                    getOrder(clearList = false)
                }
            }
        }
    }
}
