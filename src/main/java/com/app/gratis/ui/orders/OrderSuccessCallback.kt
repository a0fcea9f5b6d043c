/*
 * Applies one page of fetched orders to the fragment: it may first reset the list, then appends
 * the non-null orders and stores the next-page token. It then hands the adapter a snapshot copy
 * and toggles the empty view.
 */
package com.app.gratis.ui.orders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class OrderSuccessCallback(private val clearList: Boolean, private val fragment: OrdersFragment) :
    (com.selradex.rio.cloud.SelraRenSuccessResponse<com.app.gratis.service.retterResponse.GetOrderResponse>) ->
    Unit {
    override fun invoke(it: com.selradex.rio.cloud.SelraRenSuccessResponse<com.app.gratis.service.retterResponse.GetOrderResponse>) {
        // Clearing before appending makes this page replace the list instead of extending it.
        if (clearList) fragment.getOrders().clear()
        fragment.updateToolbar()
        fragment.viewModel.orderBody.set(it.body)
        it.body?.orders?.filterNotNull()?.forEach { item ->
            fragment.getOrders().add(item)
        }
        // A missing nextPage becomes an empty token, which stops further scroll loading;
        // setPageToken also clears the fragment's loadingMore flag.
        fragment.setPageToken(it.body?.nextPage.orEmpty())
        (fragment.binding?.recyclerView?.adapter as OrderListAdapter).updateItems(fragment.getOrders().toList())
        (fragment.binding?.recyclerView?.adapter as OrderListAdapter).notifyDataSetChanged()
        fragment.hideLoading()
        if (fragment.getOrders().size == 0) {
            fragment.binding?.emptyView?.visibility = View.VISIBLE
        } else {
            fragment.binding?.emptyView?.visibility = View.GONE
        }

        fragment.binding?.recyclerView?.adapter?.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        fragment.hideLoading()
    }
}
