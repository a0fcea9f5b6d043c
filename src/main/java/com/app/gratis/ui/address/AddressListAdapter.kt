/*
 * Shows a list of addresses where each row has a delete button and an update button, and either
 * button passes the row's address and a String code to the optional callback. createBinding
 * inflates a row once and gives it its own AddressListAdapterViewModel. bind then puts the item
 * for the position into that model's addresses field and flushes the bindings. The buttons read
 * the address from the model when tapped, so a recycled row reports the address it was last bound
 * to.
 */
package com.app.gratis.ui.address

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.service.retterResponse.AddressesItem
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import databinding.ItemAddressListBinding2

class AddressListAdapter(private val clickListener: ((AddressesItem, String) -> Unit)?) :
    BaseListAdapter<AddressesItem>(
        object : DiffUtil.ItemCallback<AddressesItem>() {

            override fun areItemsTheSame(oldItem: AddressesItem, newItem: AddressesItem): Boolean {
                // Rows are matched by id, so an edited address with the same id is updated in
                // place rather than removed and inserted.
                return (oldItem.id == newItem.id)
            }

            override fun areContentsTheSame(
                oldItem: AddressesItem,
                newItem: AddressesItem
            ): Boolean {
                // Relies on AddressesItem's equals to decide whether a matched row needs
                // redrawing.
                return oldItem == newItem
            }
        }
    ) {

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        // Each created row gets its own model, so rows never share address state.
        val adapterViewModel = AddressListAdapterViewModel()
        return DataBindingUtil.inflate<ItemAddressListBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.item_address_list,
            parent,
            false
        ).apply {
            model = adapterViewModel
            addressDeleteBtn.setDebouncedClickListener {
                // If no address has been bound yet, the chain yields null and the tap does
                // nothing.
                model?.addresses?.get()?.run {
                    clickListener?.invoke(this, DELETE)
                }
            }
            addressUpdateBtn.setDebouncedClickListener {
                model?.addresses?.get()?.run {
                    clickListener?.invoke(this, UPDATE)
                }
            }
        }

    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        (binding as ItemAddressListBinding2).apply {
            model?.addresses?.set(getItem(position))
        }
        // Applies the new address now, so a recycled row does not show its previous address until
        // the next frame.
        binding.executePendingBindings()
    }

    companion object {
        /** The String codes the row passes with its address: delete it, or open it in the form. */
        const val DELETE = "delete"
        const val UPDATE = "update"
    }
}
