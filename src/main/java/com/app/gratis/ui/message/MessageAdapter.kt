/*
 * Shows MessagesItem rows, giving each row its own MessageAdapterViewModel whose messages field
 * holds the row's item. createBinding inflates the row and wires the click that reads that field,
 * and bindItem later fills it. DiffUtil treats rows with equal id as the same row and redraws them
 * when the items are unequal.
 */
package com.app.gratis.ui.message

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.service.retterResponse.MessagesItem
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import databinding.ItemMessageBinding2

class MessageAdapter(private val clickListener: ((MessagesItem) -> Unit)?) : BaseListAdapter<MessagesItem>(
    object : DiffUtil.ItemCallback<MessagesItem>() {
        override fun areItemsTheSame(oldItem: MessagesItem, newItem: MessagesItem): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: MessagesItem, newItem: MessagesItem): Boolean = oldItem == newItem
    }
) {
    override fun createBinding(parent: ViewGroup, viewType: Int): ItemMessageBinding2 {
        val vm = MessageAdapterViewModel()
        val binding = DataBindingUtil.inflate<ItemMessageBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.item_message,
            parent,
            false
        )
        binding.model = vm
        // The item is read from the model at click time rather than captured, so a recycled row
        // reports its latest item; nothing fires before binding or without a listener.
        binding.itemMessageRoot.setDebouncedClickListener {
            (binding.model?.messages?.get() as? MessagesItem)?.let { clickListener?.invoke(it) }
        }
        return binding
    }

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        binding as ItemMessageBinding2
        with(binding.model) {
            this?.messages?.set(getItem(position))
        }
        // Applies the new item now instead of on the next frame.
        binding.executePendingBindings()
    }
}
