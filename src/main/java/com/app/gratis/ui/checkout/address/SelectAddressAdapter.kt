/*
 * Shows AddressesItem rows, all drawn with one layout picked by addressType: the billing layout
 * for 2, the shipping layout otherwise. createBinding inflates a row and gives it its own
 * SelectAddressAdapterViewModel. bind then puts the current item into that view model's addresses
 * field. A row tap reads the address back from that field, so the listener gets the item that bind
 * stored last.
 */
package com.app.gratis.ui.checkout.address

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.service.retterResponse.AddressesItem
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import databinding.ItemBillingAddressBinding2
import databinding.ItemShippingAddressBinding2

class SelectAddressAdapter(
    private val addressType: Int,
    private val listener: ((AddressesItem) -> Unit)?
) : BaseListAdapter<AddressesItem>(object : DiffUtil.ItemCallback<AddressesItem>() {
    /**
     * Rows count as the same entry when their ids match, so an edited address with an unchanged id
     * is updated in place rather than removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: AddressesItem, newItem: AddressesItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: AddressesItem, newItem: AddressesItem): Boolean {
        return oldItem == newItem
    }
}) {


    // The whole list has one view type: 1 lists delivery addresses, 2 billing addresses.
    override fun getItemViewType(i: Int): Int = addressType

    override fun bind(b: ViewDataBinding, i: Int) {
        val binding : ViewDataBinding = b
        // Each cast must match the layout that createBinding inflated for the same view type, so
        // the two methods have to use the same numbers.
        when(getItemViewType(i)){
            1->{
                (binding as ItemShippingAddressBinding2).viewModel?.addresses?.set(getItem(i))
            }
            2->{
                (binding as ItemBillingAddressBinding2).viewModel?.addresses?.set(getItem(i))
            }
        }
        // Applies the new address at once, so a recycled row does not briefly show the address it
        // held before.
        binding.executePendingBindings()
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val adapter = SelectAddressAdapterViewModel()
        val binding : ViewDataBinding
        when(viewType){
            2 -> {
                binding =  DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_billing_address, parent, false
                ) as ItemBillingAddressBinding2
                binding.viewModel = adapter
                // The address is read when the row is tapped, not captured here, because one
                // binding is reused for many positions; with no address set or no listener, the
                // tap does nothing.
                binding.root.setDebouncedClickListener {
                    binding.viewModel?.addresses?.get()?.let { listener?.invoke(it) }
                }
            }
            else -> {
                binding =  DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_shipping_address, parent, false
                ) as ItemShippingAddressBinding2
                binding.viewModel = adapter
                binding.root.setDebouncedClickListener {
                    binding.viewModel?.addresses?.get()?.let { listener?.invoke(it) }
                }
            }
        }
        return binding
    }
}
