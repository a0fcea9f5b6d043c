/*
 * Lists the questions of one FAQ category and reports a tapped question to the callback given by
 * the outer adapter. Each row keeps its own view model: bind puts the current question into it,
 * and the click handler reads the question back from there.
 */
package com.app.gratis.ui.helpAndSupport

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.service.retterResponse.faq.FaqInnerItem
import com.app.gratis.utils.extensions.setOnSafeClickListener
import com.selvovo.android.R
import databinding.ItemHelpAndSupportInnerBinding

class HelpAndSupportInnerAdapter(
    private val onItemClick: ((FaqInnerItem) -> Unit)?,
) : BaseListAdapter<FaqInnerItem>(
    object : DiffUtil.ItemCallback<FaqInnerItem>() {
        /**
         * Identity is full equality, so an edited question counts as a different item and is
         * removed and reinserted rather than rebound.
         */
        override fun areItemsTheSame(oldItem: FaqInnerItem, newItem: FaqInnerItem) =
            isSameInnerItem(oldItem, newItem)

        override fun areContentsTheSame(oldItem: FaqInnerItem, newItem: FaqInnerItem) =
            isSameInnerContent(oldItem, newItem)

        fun isSameInnerItem(
            oldItem: FaqInnerItem,
            newItem: FaqInnerItem,
        ): Boolean {
            return oldItem == newItem
        }

        fun isSameInnerContent(
            oldItem: FaqInnerItem,
            newItem: FaqInnerItem,
        ): Boolean {
            return oldItem == newItem
        }
    }
) {
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val binding = DataBindingUtil.inflate<ItemHelpAndSupportInnerBinding>(
            LayoutInflater.from(parent.context), R.layout.item_help_and_support_inner, parent, false
        ).apply {
            viewModel = HelpAndSupportInnerAdapterViewModel()
            helpAndSupportInnerRoot.setOnSafeClickListener {
                // Reading the question at click time gives the item last bound into this recycled
                // row. If no FaqInnerItem is set, or onItemClick is null, the tap does nothing.
                val item = viewModel?.questions?.get() as? FaqInnerItem
                item?.let {
                    onItemClick?.invoke(it)
                }
            }

        }
        return binding
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        val itemBinding = binding as ItemHelpAndSupportInnerBinding
        itemBinding.viewModel?.questions?.set(getItem(position))
        itemBinding.executePendingBindings()
    }
}
