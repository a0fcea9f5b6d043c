/*
 * Shows favorite products in a RecyclerView, with each row bound to its own
 * FavoriteAdapterViewModel that holds the product and its position. createBinding inflates a row,
 * attaches that view model and wires debounced clicks that pass the current product, an
 * AppConstants action and the stored position to the optional itemClickListener. bindItem refills
 * the same view model when the row is reused, so the listeners always read what was bound last.
 * favoriteProductDiff is passed to BaseListAdapter for comparing lists.
 */
package com.app.gratis.ui.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.AppConstants
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.service.retterResponse.favoriteProduct.ProductsItem
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import databinding.ItemFavoriteListBinding2

class FavoriteAdapter(private val itemClickListener: ((ProductsItem, Int?, Int) -> Unit)?) :
    BaseListAdapter<ProductsItem>(favoriteProductDiff) {

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        (binding as ItemFavoriteListBinding2).vm?.favorites?.set(getItem(position))
        binding.vm?.itemPosition?.set(position)
        // Applies the new product and position right away instead of waiting for the next frame,
        // so a quick click cannot read stale row state.
        binding.executePendingBindings()
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        // Each inflated row gets its own view model, so the listeners below resolve the item at
        // click time instead of capturing it here.
        val viewModel = FavoriteAdapterViewModel()
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_favorite_list,
                parent,
                false
            )
        (binding as ItemFavoriteListBinding2).apply {
            vm = viewModel
            // toggle favorite
            favoriteCheckbox.setDebouncedClickListener {
                val item: ProductsItem? = vm?.favorites?.get()
                // Nothing is reported while the row has no product, and a missing position is sent
                // as -1.
                item?.let { t -> itemClickListener?.invoke(t, AppConstants.FAV_ITEM, viewModel.itemPosition.get() ?: -1) }
            }
            // open product detail
            favoriteImgRoot.setDebouncedClickListener {
                val item: ProductsItem? = vm?.favorites?.get()
                item?.let { t -> itemClickListener?.invoke(t, AppConstants.PRODUCT_LIST_ITEM_CLICK, viewModel.itemPosition.get() ?: -1) }
            }
            // The description text reports the same detail action as the image, so both open the
            // product.
            favoriteDescTxt.setDebouncedClickListener {
                val item: ProductsItem? = vm?.favorites?.get()
                item?.let { t -> itemClickListener?.invoke(t, AppConstants.PRODUCT_LIST_ITEM_CLICK, viewModel.itemPosition.get() ?: -1) }
            }
            // add to cart
            favoriteAddCartButton.setDebouncedClickListener {
                val item: ProductsItem? = vm?.favorites?.get()
                item?.let { t ->
                    itemClickListener?.invoke(t, AppConstants.ADD_PRODUCT_SELECT, viewModel.itemPosition.get() ?: -1)
                }
            }

        }
        return binding
    }


}

private val favoriteProductDiff = object : DiffUtil.ItemCallback<ProductsItem>() {
    override fun areItemsTheSame(oldItem: ProductsItem, newItem: ProductsItem): Boolean {
        // Items count as the same only when they are equal by equals.
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ProductsItem, newItem: ProductsItem): Boolean {
        // Once items match, their contents count as unchanged whenever the ids are equal.
        return oldItem.id == newItem.id
    }
}
