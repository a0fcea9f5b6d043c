package com.app.gratis.ui.checkout.address

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.service.retterResponse.AddressesItem
import com.app.gratis.utils.extensions.onClick
import com.selvovo.android.R
import databinding.ItemBillingAddressBinding
import databinding.ItemShippingAddressBinding

class SelectAddressAdapter(
    private val listener: ((AddressesItem) -> Unit)?
) : BaseListAdapter<AddressesItem>(object : DiffUtil.ItemCallback<AddressesItem>() {
    override fun areItemsTheSame(oldItem: AddressesItem, newItem: AddressesItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: AddressesItem, newItem: AddressesItem): Boolean {
        return oldItem == newItem
    }
}) {


    // The view type of the whole list is taken from its first item
    override fun getItemViewType(i: Int): Int {
        // A null type falls back to 1, the shipping layout. RecyclerView only asks for positions
        // below the item count, so the list is non-empty here.
        val addressType = getItem(0).type
        return addressType ?: 1
    }

    override fun bind(b: ViewDataBinding, i: Int) {
        val binding : ViewDataBinding = b
        // Each cast relies on createBinding having inflated the matching layout for this same view
        // type.
        when(getItemViewType(i)){
            1->{
                (binding as ItemShippingAddressBinding).viewModel?.addresses?.set(getItem(i))
            }
            2->{
                (binding as ItemBillingAddressBinding).viewModel?.addresses?.set(getItem(i))
            }
        }
        binding.executePendingBindings()
    }

    // Each row gets its own view model. Clicks read the address bound into it at click time, so a
    // recycled row reports its current item, and nothing fires before bind.
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val adapter = SelectAddressAdapterViewModel()
        val binding : ViewDataBinding
        when(viewType){
            2 -> {
                binding =  DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_billing_address, parent, false
                ) as ItemBillingAddressBinding
                binding.viewModel = adapter
                binding.rootView.onClick {
                    binding.viewModel?.addresses?.get()?.let { listener?.invoke(it) }
                }
            }
            else -> {
                binding =  DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_shipping_address, parent, false
                ) as ItemShippingAddressBinding
                binding.viewModel = adapter
                binding.rootView.onClick {
                    binding.viewModel?.addresses?.get()?.let { listener?.invoke(it) }
                }
            }
        }
        return binding
    }
}
