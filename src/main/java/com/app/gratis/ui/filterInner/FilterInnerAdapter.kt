/*
 * Shows ValuesItem objects in item_filter_inner rows and passes a tapped item to the optional
 * listener. Each row gets its own FilterInnerAdapterViewModel in createBinding, bindItem stores
 * the row's item in that view model's options field, and the click handler reads it back from
 * there.
 */
package com.app.gratis.ui.filterInner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.service.retterResponse.filter.ValuesItem
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import databinding.ItemFilterInnerBinding

class FilterInnerAdapter(private val listener: ((ValuesItem) -> Unit)?) :
    BaseListAdapter<ValuesItem>(
        object : DiffUtil.ItemCallback<ValuesItem>() {
            /**
             * Identity is full equality, so DiffUtil only reaches areContentsTheSame for items
             * that are already equal.
             */
            override fun areItemsTheSame(
                oldItem: ValuesItem,
                newItem: ValuesItem
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: ValuesItem,
                newItem: ValuesItem
            ): Boolean =
                oldItem.label == newItem.label
        }
    ) {

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        val obj = binding as ItemFilterInnerBinding
        obj.viewModel?.options?.set(getItem(position))
        // Applies the new item right away instead of on the next frame.
        obj.executePendingBindings()
    }

    override fun createBinding(parent: ViewGroup, position: Int): ViewDataBinding {

        val viewModel = FilterInnerAdapterViewModel()
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_filter_inner,
                parent,
                false) as ItemFilterInnerBinding
        binding.viewModel = viewModel

        // The item is read at tap time, so a recycled row reports the item bound last; with
        // nothing stored or no listener, the tap does nothing.
        binding.itemFilterInnerRoot.setDebouncedClickListener {
            binding.viewModel?.options?.get()?.let { it1 -> listener?.invoke(it1 as ValuesItem) }
        }
        return binding
    }

}
