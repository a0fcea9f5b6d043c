/*
 * Shows shipping methods as a list. Each row gets its own ShippingMethodAdapterViewModel when it
 * is created, and bindItem pushes the current item into it. A tap copies that bound item with
 * isSelected set and hands the copy to the listener.
 */
package com.app.gratis.ui.checkout.shipping

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.service.retterResponse.ResponseDataItem
import com.app.gratis.utils.extensions.setOnSafeClickListener
import com.selvovo.android.R
import databinding.ItemShippingMethodBinding

class ShippingMethodAdapter(private val listener: ((ResponseDataItem) -> Unit)?) :
    BaseListAdapter<ResponseDataItem>(object : DiffUtil.ItemCallback<ResponseDataItem>() {
        override fun areItemsTheSame(
            oldItem: ResponseDataItem,
            newItem: ResponseDataItem
        ): Boolean {
            // Rows match by name alone, so two methods with the same name count as one entry.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(
            oldItem: ResponseDataItem,
            newItem: ResponseDataItem
        ): Boolean {
            // This uses the item's generated data-class equals, so a change in isSelected alone
            // makes the row rebind.
            return oldItem == newItem
        }
    }) {
    override fun bindItem(binding: ViewDataBinding, position: Int) {
        (binding as ItemShippingMethodBinding).viewModel?.shippingMethods?.set(getItem(position))
        binding.executePendingBindings()
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        // A new model is made for each holder, and the click handler below reads from this same
        // model.
        val viewModel = ShippingMethodAdapterViewModel()
        val bin = DataBindingUtil.inflate<ItemShippingMethodBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_shipping_method,
            parent,
            false
        )

        bin.viewModel = viewModel
        bin.rootView.setOnSafeClickListener {

            // Mark the tapped method as selected before reporting it
            val item = (bin.viewModel?.shippingMethods?.get() as ResponseDataItem?)?.copy(isSelected = true)
            // Only this row's model changes. The adapter's list keeps the unselected item, so a
            // later rebind shows whatever that list holds.
            bin.viewModel?.shippingMethods?.set(item)
            // A tap before any bind leaves item null and reports nothing.
            if (item != null) {
                listener?.invoke(
                    item
                )
            }
        }

        return bin
    }


}
