/*
 * Lists an order's return requests as ItemsItem rows in two layouts, a clickable return item and a
 * plain header, chosen by each item's own viewType. getItemViewType maps the item to a type, and
 * createBinding inflates the matching layout with a fresh OrderReturnListAdapterViewModel.
 * bindItem recomputes the type for the position, casts the binding to match and stores the item in
 * that view model. Only item rows report clicks, passing the bound item to the optional callback.
 */
package com.app.gratis.ui.orderSummary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.core.ItemStatusCodes
import com.app.gratis.service.retterResponse.orderDetail.ItemsItem
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import databinding.ItemOrderReturnBinding2
import databinding.ItemOrderReturnHeaderBinding2

class OrderReturnListAdapter(private val callback: ((ItemsItem) -> Unit)?) :
        BaseListAdapter<ItemsItem>(object : DiffUtil.ItemCallback<ItemsItem>(){
            override fun areItemsTheSame(oldItem: ItemsItem, newItem: ItemsItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: ItemsItem, newItem: ItemsItem): Boolean {
                return oldItem.id == newItem.id
            }
        }) {

    // Rows without a view type are shown as return items
    override fun getItemViewType(position: Int): Int {
        return  getItem(position).viewType ?: ItemStatusCodes.itemType()
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {

        val viewModel = OrderReturnListAdapterViewModel()
        // Any type other than itemType gets the header layout here, not just headerType.
        return if (viewType == ItemStatusCodes.itemType()) {
            val binding = DataBindingUtil.inflate<ItemOrderReturnBinding2>(
                            LayoutInflater.from(parent.context),
                            R.layout.item_order_return,
                            parent,
                            false
                    )

            binding.viewModel = viewModel

            // The whole row is the touch target. The item is read from the view model at click
            // time, so a recycled row reports its current data. Nothing happens before the first
            // bind or when the callback is null.
            binding.itemOrderReturnRoot.setDebouncedClickListener {
                binding.viewModel?.returnRequests?.get()?.let { itemData ->
                    callback?.let {
                        it.invoke(itemData)
                    }
                }
            }
            binding

        }else {
            val binding = DataBindingUtil.inflate<ItemOrderReturnHeaderBinding2>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_order_return_header,
                    parent,
                    false
            )
            // Header rows use the same view model class for display but get no click listener.
            binding.viewModel = viewModel
            binding
        }
    }

    override fun bindItem(binding: ViewDataBinding, position: Int) {

        val type = getItemViewType(position)
        // The cast holds because createBinding chose the layout from the same getItemViewType
        // value. A type that matches neither branch gets the header layout there but is left
        // without data here.
        if(type== ItemStatusCodes.itemType()){
            val itemBinding = binding as ItemOrderReturnBinding2
            itemBinding.viewModel?.returnRequests?.set(getItem(position))
        }else if(type== ItemStatusCodes.headerType()){
            val itemBinding = binding as ItemOrderReturnHeaderBinding2
            itemBinding.viewModel?.returnRequests?.set(getItem(position))
        }
        // Runs for every type, so the views update immediately instead of on the next frame.
        binding.executePendingBindings()
    }
}
