/*
 * Shows each consignment of an order as a row with a nested list of that consignment's items. It
 * reports user actions through one callback that gets the consignment and an action string from
 * AppConstants. createBinding builds each row once, gives it its own
 * OrderConsignmentListAdapterViewModel and wires four debounced buttons. bindItem later puts the
 * row's consignment into that view model and fills a nested OrderSummaryListAdapter. The click
 * handlers read the consignment from the view model at click time, so a recycled row reports
 * whatever bindItem set last.
 */
package com.app.gratis.ui.orderSummary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.AppConstants
import com.app.gratis.core.cancelInfoAction
import com.app.gratis.core.cancelOrReturnAction
import com.app.gratis.core.detailAction
import com.app.gratis.core.downloadInvoiceAction
import com.app.gratis.core.trackingAction
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.service.retterResponse.orderDetail.ConsignmentsItem
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import databinding.ItemOrderConsignmentBinding2

class OrderConsignmentListAdapter(private val callback: ((ConsignmentsItem, String) -> Unit)?) :
        BaseListAdapter<ConsignmentsItem>(object : DiffUtil.ItemCallback<ConsignmentsItem>(){
            override fun areItemsTheSame(
                    oldItem: ConsignmentsItem, newItem: ConsignmentsItem
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                    oldItem: ConsignmentsItem, newItem: ConsignmentsItem
            ): Boolean {
                return oldItem.id == newItem.id
            }
        }) {

    // Listeners are attached once per created view, not on each bind, so they look up the current
    // data through binding.viewModel instead of capturing an item.
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {

        val viewModel = OrderConsignmentListAdapterViewModel()

        val binding = DataBindingUtil.inflate<ItemOrderConsignmentBinding2>(
                LayoutInflater.from(parent.context),
                R.layout.item_order_consignment,
                parent,
                false
        )

        binding.viewModel = viewModel

        binding.cancelRequestTxt.setDebouncedClickListener {
            // If the row has not been bound yet, the observable holds nothing and the click is
            // ignored; a null callback makes every button do nothing.
            binding.viewModel?.consignments?.get()?.let { itemData ->
                callback?.invoke(itemData, AppConstants.cancelOrReturnAction())
            }
        }
        binding.cancelInfoTxt.setDebouncedClickListener {
            binding.viewModel?.consignments?.get()?.let { itemData ->
                callback?.invoke(itemData, AppConstants.cancelInfoAction())
            }
        }
        binding.trackingInfoBtn.setDebouncedClickListener {
            binding.viewModel?.consignments?.get()?.let { itemData ->
                callback?.invoke(itemData, AppConstants.trackingAction())
            }
        }

        binding.invoiceTxt.setDebouncedClickListener {
            binding.viewModel?.consignments?.get()?.let { itemData ->
                callback?.invoke(itemData, AppConstants.downloadInvoiceAction())
            }
        }
        return binding

    }

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        val itemBinding = binding as ItemOrderConsignmentBinding2
        // executePendingBindings applies the new consignment to the views now instead of on the
        // next frame, so a recycled row shows the right data before it is drawn.
        itemBinding.viewModel?.consignments?.set(getItem(position))
        itemBinding.executePendingBindings()
        // A click on a single item is reported as a consignment holding only that item
        val adapter = OrderSummaryListAdapter { itemsItem ->
            callback?.invoke(
                ConsignmentsItem(items = listOf(itemsItem)), AppConstants.detailAction()
            )
        }
        // A new nested adapter is made on every bind. Its list is read back from the view model,
        // which now holds the consignment set above.
        itemBinding.consignmentItems.adapter = adapter

        (itemBinding.consignmentItems.adapter as OrderSummaryListAdapter)
            .submitList(itemBinding.viewModel?.consignments?.get()?.items)

    }
}
