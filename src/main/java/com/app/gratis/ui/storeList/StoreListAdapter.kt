/*
 * Renders store rows in a list. Each inflated row gets its own StoreListAdapterViewModel, whose
 * item is refilled on every bind. Taps on the location icon or the hours text pass the row's
 * current StoreListEntity and an action string from AppConstants to the optional callback. Diffing
 * matches rows by updateTime and compares their contents with equals.
 */
package com.app.gratis.ui.storeList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.AppConstants
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.core.openLocationDirection
import com.app.gratis.core.strHoursDetails
import com.app.gratis.db.entities.StoreListEntity
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import databinding.ItemStoreListBinding

class StoreListAdapter(private val itemClickListener: ((StoreListEntity, String) -> Unit)?) :
    BaseListAdapter<StoreListEntity>(object : DiffUtil.ItemCallback<StoreListEntity>() {
        override fun areContentsTheSame(oldItem: StoreListEntity, newItem: StoreListEntity): Boolean =
            oldItem == newItem

        override fun areItemsTheSame(oldItem: StoreListEntity, newItem: StoreListEntity): Boolean =
            oldItem.updateTime == newItem.updateTime
    }) {

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val model = StoreListAdapterViewModel()
        val binding =
            DataBindingUtil.inflate<ItemStoreListBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_store_list, parent, false
            )
        binding.model = model
        binding.locationImg.setDebouncedClickListener {
            // Reads the entity when the click happens, so a recycled row reports whichever item it
            // was last bound to.
            binding.model?.item?.get()?.also {
                itemClickListener?.invoke(it, AppConstants.openLocationDirection())
            }
        }

        binding.storeHoursTxt.setDebouncedClickListener {
            binding.model?.item?.get()?.also {
                itemClickListener?.invoke(it, AppConstants.strHoursDetails())
            }
        }

        return binding
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        val storeListItemBinding = binding as ItemStoreListBinding
        storeListItemBinding.model?.item?.set(getItem(position))
        // Applies the new item immediately, so the row shows the right data before layout rather
        // than on the next frame.
        storeListItemBinding.executePendingBindings()
    }
}
