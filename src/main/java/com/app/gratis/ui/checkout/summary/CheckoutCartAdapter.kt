/*
 * Lists cart items on the checkout summary. Each row holds a CheckoutCardAdapterViewModel that
 * bindItem fills with the item and its adapter position. A tap on the delete button or on the row
 * reports the item, an action code from AppConstants and that stored position to one listener.
 */
package com.app.gratis.ui.checkout.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.AppConstants
import com.app.gratis.core.deleteAction
import com.app.gratis.core.rootAction
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.service.retterResponse.cart.ItemsItem
import com.app.gratis.utils.extensions.setOnSafeClickListener
import com.selvovo.android.R
import databinding.ItemCheckoutSummaryBinding

class CheckoutCartAdapter(private val listener: ((ItemsItem, Int?, Int) -> Unit)?) :
    BaseListAdapter<ItemsItem>(object : DiffUtil.ItemCallback<ItemsItem>() {
        override fun areItemsTheSame(oldItem: ItemsItem, newItem: ItemsItem): Boolean {
            // Items match by id, so any other field change on the same id is a content change and
            // not a remove and insert.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ItemsItem, newItem: ItemsItem): Boolean {
            return (oldItem == newItem)
        }
    }) {
    override fun bindItem(binding: ViewDataBinding, position: Int) {
        val bin = (binding as ItemCheckoutSummaryBinding)
        bin.viewModel?.items?.set(getItem(position))
        // The position is saved for the click handlers and reflects the index at the last bind.
        bin.viewModel?.itemPosition?.set(position)
        binding.executePendingBindings()
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val viewModel = CheckoutCardAdapterViewModel()
        val bin = DataBindingUtil.inflate<ItemCheckoutSummaryBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_checkout_summary,
            parent,
            false
        )

        bin.viewModel = viewModel
        // The delete button and the whole row share one callback, which tells them apart only by
        // the action code in its second argument.
        bin.shoppingItemDeleteBtn.setOnSafeClickListener {
            (bin.viewModel?.items?.get() as ItemsItem?)?.let { item ->
                listener?.invoke(item, AppConstants.deleteAction(), viewModel.itemPosition.get() ?: 0)
            }
        }

        // A missing position falls back to 0, but with no bound item the let block does not run at
        // all.
        bin.rootView.setOnSafeClickListener {
            (bin.viewModel?.items?.get() as ItemsItem?)?.let { item ->
                listener?.invoke(item, AppConstants.rootAction(), viewModel.itemPosition.get() ?: 0)
            }
        }

        return bin
    }


}
