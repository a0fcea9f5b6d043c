/*
 * Shows FAQ categories as expandable rows, each holding a nested question list driven by
 * HelpAndSupportInnerAdapter. A row is built once with its view model, nested adapter and expand
 * listener, then reused; bind only swaps the category in the row's view model. A question click in
 * any nested list goes straight up to this adapter's onItemClick, and the arrow icon follows the
 * row's expanded state.
 */
package com.app.gratis.ui.helpAndSupport

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.ViewDataBinding
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.service.retterResponse.faq.FaqCategoryItem
import com.app.gratis.service.retterResponse.faq.FaqInnerItem
import com.selvovo.android.R
import databinding.ItemHelpAndSupportBinding

class HelpAndSupportAdapter(
    private val onItemClick: ((FaqInnerItem) -> Unit)?,
) : BaseListAdapter<FaqCategoryItem>(
    object : DiffUtil.ItemCallback<FaqCategoryItem>() {
        /**
         * Rows count as the same category when their headers match, so a category whose questions
         * change keeps its row and is rebound rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: FaqCategoryItem, newItem: FaqCategoryItem) =
            isSameCategory(oldItem, newItem)
        override fun areContentsTheSame(oldItem: FaqCategoryItem, newItem: FaqCategoryItem) =
            isSameCategoryContent(oldItem, newItem)
        fun isSameCategory(oldItem: FaqCategoryItem, newItem: FaqCategoryItem): Boolean {
            return oldItem.header == newItem.header
        }
        fun isSameCategoryContent(oldItem: FaqCategoryItem, newItem: FaqCategoryItem): Boolean {
            return oldItem == newItem
        }
    }
)
{
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val binding = DataBindingUtil.inflate<ItemHelpAndSupportBinding>(
            LayoutInflater.from(parent.context), R.layout.item_help_and_support, parent, false
        ).apply {
            // Each row gets its own view model and nested adapter here, once, and keeps them while
            // the row is recycled.
            viewModel = HelpAndSupportAdapterViewModel()
            rvTopicsInner.adapter = HelpAndSupportInnerAdapter { item ->
                onItemClick?.invoke(item)
            }
            // Holds back restoring the nested list's saved scroll state until it has items, so
            // that state is not used up on an empty list.
            rvTopicsInner.adapter?.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
            clHelp.setOnExpandListener { isExpanded ->
                updateExpandIcon(this, parent, isExpanded)
            }
        }
        return binding
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        val itemBinding = binding as ItemHelpAndSupportBinding
        // Running pending bindings now makes a recycled row show the new category at once instead
        // of on the next frame.
        itemBinding.viewModel?.topics?.set(getItem(position))
        itemBinding.executePendingBindings()
    }

    companion object {
        private fun updateExpandIcon(binding: ItemHelpAndSupportBinding, parent: ViewGroup, isExpanded: Boolean) {
            // Expanded shows the close arrow and collapsed shows the open arrow.
            if (isExpanded) {
                binding.imgArrow.setImageDrawable(ContextCompat.getDrawable(parent.context, R.drawable.ic_arrow_close))
            } else {
                binding.imgArrow.setImageDrawable(ContextCompat.getDrawable(parent.context, R.drawable.ic_arrow_open))
            }
        }
    }
}
