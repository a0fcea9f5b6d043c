/*
 * Lists StoreListEntity rows for checkout, each bound through its own
 * SelectStoreListAdapterViewModel that createBinding attaches and bind fills. Each row has two tap
 * targets. Both pass the row's current store to the same listener, tagged with SELECT or HOURS so
 * the caller can tell them apart.
 */
package com.app.gratis.ui.checkout.address

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.db.entities.StoreListEntity
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import databinding.ItemStoreListCheckoutBinding2

class SelectStoreListAdapter(
    private val listener: ((StoreListEntity, String) -> Unit)?
) : BaseListAdapter<StoreListEntity>(object : DiffUtil.ItemCallback<StoreListEntity>() {
    override fun areItemsTheSame(oldItem: StoreListEntity, newItem: StoreListEntity): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: StoreListEntity, newItem: StoreListEntity): Boolean {
        return oldItem.id == newItem.id
    }
}) {



    override fun bind(b: ViewDataBinding, i: Int) {
        val binding : ViewDataBinding = b
        (binding as ItemStoreListCheckoutBinding2).viewModel?.stores?.set(getItem(i))
        b.executePendingBindings()
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val adapter = SelectStoreListAdapterViewModel()
        val binding : ViewDataBinding
        binding =  DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.item_store_list_checkout, parent, false
        ) as ItemStoreListCheckoutBinding2
        binding.viewModel = adapter
        // The store is looked up when tapped, not when the row is created, because a recycled
        // binding shows different positions over time; until bind has set a store, taps are
        // ignored.
        binding.selectStoreRoot.setDebouncedClickListener {
            binding.viewModel?.stores?.get()?.let {
                listener?.invoke(it,SELECT)
            }
        }
        binding.storeHoursTxt.setDebouncedClickListener {
            binding.viewModel?.stores?.get()?.let {
                listener?.invoke(it,HOURS)
            }
        }
        return binding
    }

    companion object {
        /** What a row tap asks for: pick the store, or show its working hours. */
        const val SELECT = "select"
        const val HOURS = "hours"
    }
}
