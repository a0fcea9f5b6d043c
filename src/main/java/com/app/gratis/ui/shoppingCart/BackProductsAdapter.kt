/*
 * Adapts a list of back products to rows that each hold their own small view model. DiffUtil
 * matches rows by id and redraws a row only when its item is no longer equal. The row's click
 * handlers read the item stored in its view model and pass it to the caller with a type constant
 * that separates a row tap from an add tap.
 */
package com.app.gratis.ui.shoppingCart

import android.content.ContextWrapper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.AppConstants
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.service.retterResponse.btcProduct.ProductsItem
import com.app.gratis.utils.extensions.dpToPx
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import databinding.ItemCartBackProductsBinding
import org.jetbrains.anko.windowManager

class BackProductsAdapter(
    private val clickListener: ((item: ProductsItem, type: Int) -> Unit)?
) :
    BaseListAdapter<ProductsItem>(object : DiffUtil.ItemCallback<ProductsItem>() {
        /**
         * Rows count as the same item when their ids match, so an updated product keeps its row.
         */
        override fun areItemsTheSame(oldItem: ProductsItem, newItem: ProductsItem): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Uses ==, so the row is rebound whenever ProductsItem's equals reports a difference.
         */
        override fun areContentsTheSame(oldItem: ProductsItem, newItem: ProductsItem): Boolean {
            return oldItem == newItem
        }
    }) {
    override fun bind(binding: ViewDataBinding, position: Int) {
        val itemBinding = binding as ItemCartBackProductsBinding
        // Setting the item through the row's view model also updates the item that the click
        // handlers read.
        itemBinding.viewModel?.item?.set(getItem(position))
        // Applies the binding at once, so a recycled row never shows the previous item's data.
        binding.executePendingBindings()
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        // Each row gets its own view model, so its click handlers always act on the item currently
        // bound to that row and not on a captured position.
        val stubViewModel = BackProductsAdapterViewModel()
        val binding = DataBindingUtil.inflate<ItemCartBackProductsBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_cart_back_products,
            parent,
            false
        )
        binding.viewModel = stubViewModel
        binding.itemCartBackRoot.setDebouncedClickListener {
            binding.viewModel?.item?.get()?.let { clickListener?.invoke(it, AppConstants.PRODUCT_LIST_ITEM_CLICK) }
        }
        binding.cartAddButton.setDebouncedClickListener {
            binding.viewModel?.item?.get()?.let { clickListener?.invoke(it, AppConstants.ADD_PRODUCT_SELECT) }
        }
        // Each item spans the screen width minus 50dp
        val metrics = DisplayMetrics()
        ((parent.context as ContextWrapper).baseContext).windowManager.defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels
        // For example, on a screen 1080 px wide where dpToPx(50) gives 150, each row is 930 px
        // wide.
        binding.itemCartBackRoot.layoutParams.width = width - dpToPx(50)
        return binding
    }
}
