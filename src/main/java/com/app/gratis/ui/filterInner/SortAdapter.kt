/*
 * Shows SortByItemUI entries in item_sort rows and passes a tapped entry to the optional listener.
 * Each row gets its own FilterInnerAdapterViewModel, used through its selectedOptions field:
 * bindItem stores the entry there and the click handler reads it back.
 */
package com.app.gratis.ui.filterInner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.service.retterRequest.SortByItemUI
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import databinding.ItemSortBinding

class SortAdapter(private val listener: ((SortByItemUI) -> Unit)?) :
    BaseListAdapter<SortByItemUI>(
        object : DiffUtil.ItemCallback<SortByItemUI>() {
            /**
             * Identity is displayName alone, so a renamed entry is removed and reinserted, while a
             * same-named entry with other changes fails areContentsTheSame and is rebound in
             * place.
             */
            override fun areItemsTheSame(
                oldItem: SortByItemUI,
                newItem: SortByItemUI
            ): Boolean = oldItem.displayName == newItem.displayName

            override fun areContentsTheSame(
                oldItem: SortByItemUI,
                newItem: SortByItemUI
            ): Boolean = oldItem == newItem
        }
    ) {

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        val obj = binding as ItemSortBinding
        obj.viewModel?.selectedOptions?.set(getItem(position))
        obj.executePendingBindings()
    }

    override fun createBinding(parent: ViewGroup, position: Int): ViewDataBinding {

        val viewModel = FilterInnerAdapterViewModel()
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_sort,
                parent,
                false) as ItemSortBinding
        binding.viewModel = viewModel

        binding.itemFilterInnerRoot.setDebouncedClickListener {
            // A recycled row reports the entry bound last; an empty field or a null listener makes
            // the tap do nothing.
            binding.viewModel?.selectedOptions?.get()?.let { it1 -> listener?.invoke(it1 as SortByItemUI) }
        }
        return binding
    }

}
