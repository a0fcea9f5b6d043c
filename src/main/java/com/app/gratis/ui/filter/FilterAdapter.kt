/*
 * Shows AggregationsItem rows through data binding. Each row gets its own FilterAdapterViewModel
 * when it is created, and bind puts the item at a position into that model's filters field. A
 * debounced click on the row reads the item back from the model and passes it to the optional
 * callback. Because the click reads the model and does not capture the item, it stays correct
 * after a recycled row is rebound.
 */
package com.app.gratis.ui.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.service.retterResponse.filter.AggregationsItem
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import databinding.ItemFilterListBinding

class FilterAdapter(private val onItemSelected: ((AggregationsItem) -> Unit)?) : BaseListAdapter<AggregationsItem>(object : DiffUtil.ItemCallback<AggregationsItem>() {
    private fun areItemsSame(oldItem: AggregationsItem, newItem: AggregationsItem): Boolean {
        // Rows with the same label count as one item, so a change in their other fields updates
        // the row in place.
        return oldItem.label == newItem.label
    }

    private fun areContentsSame(oldItem: AggregationsItem, newItem: AggregationsItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: AggregationsItem, newItem: AggregationsItem): Boolean {
        return areItemsSame(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: AggregationsItem, newItem: AggregationsItem): Boolean {
        return areContentsSame(oldItem, newItem)
    }
}) {
    override fun bind(binding: ViewDataBinding, i: Int) {
        val viewBinding = binding as ItemFilterListBinding
        val viewModel = viewBinding.getViewModel()
        viewModel?.filters?.set(getItem(i))
        // Applies the new item at once, so a recycled row does not briefly show its previous item.
        viewBinding.executePendingBindings()
    }

    override fun createBinding(parent: ViewGroup, i: Int): ViewDataBinding {
        val viewModel = FilterAdapterViewModel()
        return (DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_filter_list, parent, false) as ItemFilterListBinding).apply {
            setViewModel(viewModel)
            itemFilterRoot.setDebouncedClickListener {
                val item = getViewModel()?.filters?.get() as AggregationsItem?
                item?.let {
                    onItemSelected?.invoke(it)
                }
            }
        }
    }
}
