/*
 * Renders message items in a RecyclerView through data binding, where each row holds its own
 * MessageDetailAdapterViewModel whose replies field carries the bound item. createBinding builds
 * the row and its click handler once, and bindItem later swaps the item in. A click forwards
 * whatever item the row holds at that moment to the optional callback.
 */
package com.app.gratis.ui.messageDetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.service.retterResponse.MessagesItem
import com.app.gratis.utils.extensions.setOnSafeClickListener
import com.selvovo.android.R
import databinding.ItemMessageDetailBinding2

class MessageDetailAdapter(private val onItemClick: ((MessagesItem) -> Unit)?) :
    BaseListAdapter<MessagesItem>(object :
        DiffUtil.ItemCallback<MessagesItem>() {
        /**
         * Identity uses full equality too, so an item whose fields change is diffed as a removal
         * plus an insertion rather than an update.
         */
        override fun areItemsTheSame(oldItem: MessagesItem, newItem: MessagesItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: MessagesItem, newItem: MessagesItem): Boolean {
            return oldItem == newItem
        }

    }) {

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemMessageDetailBinding2 {
        val model = MessageDetailAdapterViewModel()
        val binding = DataBindingUtil.inflate<ItemMessageDetailBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.item_message_detail,
            parent,
            false
        ).apply {
            this.model = model
        }
        // The model is read at click time, so a recycled row reports its latest item; a null or
        // non-MessagesItem value is ignored.
        binding.messageDetailRoot.setOnSafeClickListener {
            (binding.model?.replies?.get() as? MessagesItem)?.let {
                onItemClick?.invoke(it)
            }
        }
        return binding
    }

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        binding as ItemMessageDetailBinding2
        binding.model?.replies?.set(getItem(position))
        binding.executePendingBindings()
    }
}
