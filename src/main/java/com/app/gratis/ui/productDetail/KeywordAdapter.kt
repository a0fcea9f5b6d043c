/*
 * Lists keyword strings as tappable rows, each bound to a KeywordAdapterViewModel whose keywords
 * field holds the row's text. bind sets that field for the position, and a click reads it and
 * hands the text to the optional listener, so with a null listener clicks do nothing. Items are
 * diffed by string equality, so duplicate strings count as the same item.
 */
package com.app.gratis.ui.productDetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import databinding.ItemKeywordListBinding2

class KeywordAdapter(private val listener: ((String?) -> Unit)?) :
    BaseListAdapter<String>(object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
            oldItem == newItem
    }) {
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val viewModel = KeywordAdapterViewModel()
        val binding: ItemKeywordListBinding2 = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_keyword_list, parent, false
        )
        binding.viewModel = viewModel
        binding.itemKeywordRoot.setDebouncedClickListener {
            binding.viewModel?.keywords?.get()?.let { it1 -> listener?.invoke(it1) }
        }
        return binding
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        val bindingItem: ItemKeywordListBinding2 = binding as ItemKeywordListBinding2
        bindingItem.viewModel?.keywords?.set(getItem(position))
        // Runs the pending bindings now so the row shows its new text before the next layout pass.
        binding.executePendingBindings()


    }

}
