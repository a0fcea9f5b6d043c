/*
 * Shows the items of an order, received as a navigation argument, in a summary list. onInit first
 * stores the argument in the view model's reason field, then populateAdapter reads it back and
 * casts it to GetOrderDetailResponse. That call order matters: the list is built only from what
 * reason holds at that moment. Each item is added as a copy, and null entries stay null.
 */
package com.app.gratis.ui.cancelOrderFragment

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.app.gratis.service.retterResponse.orderDetail.GetOrderDetailResponse
import com.app.gratis.service.retterResponse.orderDetail.ItemsItem
import com.app.gratis.ui.orderSummary.OrderSummaryListAdapter
import com.selvovo.android.R
import com.app.gratis.core.BaseFragment
import databinding.FragmentReturnApprovedBinding

class ReturnApprovedFragment : BaseFragment<FragmentReturnApprovedBinding, CancelOrderViewModel>(
    CancelOrderViewModel::class.java
) {
    val args: ReturnApprovedFragmentArgs by navArgs()
    override fun getLayoutId(): Int = R.layout.fragment_return_approved
    fun onViewDestroyed() {}

    override fun onInit(savedInstanceState: Bundle?) {
        viewModel.reason.set(args.orderDetail)
        populateAdapter()
    }

    /*
      create order summery list adapter and set data here
    */
    private fun populateAdapter() {
        val list: ArrayList<ItemsItem?> = arrayListOf()
        (viewModel.reason.get() as GetOrderDetailResponse?)?.apply {
            this.items?.onEachIndexed { _, itemsItem ->
                list.add(itemsItem?.copy())
            }
        }
        // Each call installs a new adapter with an empty click handler; when items is null, an
        // empty list is submitted.
        binding?.recyclerView?.adapter = OrderSummaryListAdapter { }
        (binding?.recyclerView?.adapter as OrderSummaryListAdapter).submitList(list)
    }
}
