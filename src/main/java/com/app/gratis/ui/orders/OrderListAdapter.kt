/*
 * Lists orders as recycler rows, each with its own OrderListAdapterViewModel holding the row's
 * order in an observable field. Each row has two buttons that report to the single onOrderAction
 * callback, tagged with an AppConstants string that tells a detail request from a tracking
 * request. Rows match by orderId and count as changed when the items are not equal.
 */
package com.app.gratis.ui.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.AppConstants
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.core.detailAction
import com.app.gratis.core.trackingAction
import com.app.gratis.service.retterResponse.OrdersItem
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import databinding.ItemOrderListBinding

class OrderListAdapter(
    private val onOrderAction: ((OrdersItem?, String) -> Unit)?
)
    : BaseListAdapter<OrdersItem>( object : DiffUtil.ItemCallback<OrdersItem>(){
    override fun areItemsTheSame(oldItem: OrdersItem, newItem: OrdersItem): Boolean {
        return oldItem.orderId == newItem.orderId
    }

    override fun areContentsTheSame(oldItem: OrdersItem, newItem: OrdersItem): Boolean {
        return oldItem == newItem
    }
}) {

    // Setting the field on each rebind lets a reused row's views follow its new position.
    override fun bind(binding: ViewDataBinding, position: Int) {
        (binding as ItemOrderListBinding).viewModel?.orders?.set(getItem(position))
        binding.executePendingBindings()
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val orderListAdapterViewModel = OrderListAdapterViewModel()
        val binding: ItemOrderListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_order_list, parent, false
        )
        binding.viewModel = orderListAdapterViewModel
        // The detail button makes no callback while the row holds no order.
        binding.orderDetailBtn.setDebouncedClickListener{
            binding.viewModel?.orders?.get()?.let {onOrderAction?.invoke(it, AppConstants.detailAction())}
        }
        // The tracking button calls back even when the order is null, which the nullable first
        // parameter of onOrderAction allows.
        binding.cargoTrackingBtn.setDebouncedClickListener {
            onOrderAction?.invoke(orderListAdapterViewModel.orders.get(), AppConstants.trackingAction())
        }
        return binding
    }
}
