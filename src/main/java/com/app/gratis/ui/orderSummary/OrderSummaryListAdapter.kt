/*
 * Shows order detail items as recycler rows, each with its own OrderSummaryListAdapterViewModel
 * whose observable field holds that row's item. createBinding runs once per row view and sets up a
 * debounced click that reports the row's item. bind sets that field again each time the row is
 * reused for another position. Diffing treats equal ids as the same row and uses full equality to
 * find changed content.
 */
package com.app.gratis.ui.orderSummary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.service.retterResponse.orderDetail.ItemsItem
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import databinding.ItemOrderSummaryBinding

class OrderSummaryListAdapter( private val onItemClick: ((ItemsItem) -> Unit)?)
    : BaseListAdapter<ItemsItem>(
    object : DiffUtil.ItemCallback<ItemsItem>() {
        override fun areItemsTheSame(oldItem: ItemsItem, newItem: ItemsItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ItemsItem, newItem: ItemsItem): Boolean {
            return oldItem == newItem
        }
    }
) {

    // Pending bindings run now, so the row's views show the new item before it is displayed.
    override fun bind(binding: ViewDataBinding, position: Int) {
        (binding as ItemOrderSummaryBinding).viewModel?.summaryItems?.set(getItem(position))
        binding.executePendingBindings()
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val orderSummaryListAdapterViewModel = OrderSummaryListAdapterViewModel()
        val binding: ItemOrderSummaryBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_order_summary, parent, false
        )
        binding.viewModel = orderSummaryListAdapterViewModel
        // The item is read when the click happens, not when the listener is set, so a reused row
        // reports its current item.
        binding.itemOrderSummaryRoot.setDebouncedClickListener {
            binding.viewModel?.summaryItems?.get()?.let { onItemClick?.invoke(it) }
        }
        return binding
    }
}
