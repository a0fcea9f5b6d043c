/*
 * Shows city names, held as plain strings, in a list adapter. createBinding gives each row its own
 * StoreListCityAdapterViewModel and a click handler. bindItem writes the current name into that
 * view model. A click reads the name back and passes it to onCityClick.
 */
package com.app.gratis.ui.storeList.city

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import databinding.ItemStoreCityBinding2

class StoreListCityAdapter(private val onCityClick: ((String) -> Unit)?) :
    BaseListAdapter<String>(object : DiffUtil.ItemCallback<String>() {
        /**
         * Strings are compared by value, so two identical names are treated as the same item when
         * diffing.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }) {
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        // This view model lives with its row binding and is reused on every rebind of that
        // recycled row.
        val viewModel = StoreListCityAdapterViewModel()
        val binding: ItemStoreCityBinding2 = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_store_city,
            parent,
            false
        )
        binding.viewModel = viewModel
        // The name is read at click time rather than captured here, so a recycled row reports its
        // current city. Nothing is sent while the name is unset or the callback is null.
        binding.itemCityRoot.setDebouncedClickListener {
            val cityName = binding.viewModel?.cityName?.get()
            if (cityName != null) {
                onCityClick?.invoke(cityName)
            }
        }
        return binding
    }

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        (binding as ItemStoreCityBinding2).viewModel?.let {
            it.cityName.set(getItem(position))
        }
        // Applies the new name immediately, so a recycled row never draws the previous city for a
        // frame.
        binding.executePendingBindings()
    }
}
