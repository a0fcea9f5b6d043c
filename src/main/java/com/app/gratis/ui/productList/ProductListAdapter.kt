/*
 * Shows search result items in a RecyclerView list, with each row backed by its own
 * ProductListAdapterViewModel that bind refills as views are recycled. A DiffUtil callback decides
 * which rows changed. Taps on the row, its add button and its favorite button all call the single
 * listener with three values: the bound item, an AppConstants click type and the row's position.
 * Taps made before any item is bound are dropped.
 */
package com.app.gratis.ui.productList

import android.content.ContextWrapper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.gratis.core.AppConstants
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.service.retterResponse.search.DataItem
import com.app.gratis.utils.extensions.setSafeClickListener
import com.selvovo.android.R
import databinding.ItemProductListBinding
import org.jetbrains.anko.windowManager

/**
 * The listener is nullable, so a null listener makes every click do nothing.
 */
class ProductListAdapter(
    private val listener: ((DataItem, Int?, Int) -> Unit)?
) : BaseListAdapter<DataItem>(object : DiffUtil.ItemCallback<DataItem>() {
    override fun areItemsTheSame(
        oldItem: DataItem,
        newItem: DataItem
    ): Boolean {
        // Identity uses both id and isFavorite, so when a product's favorite flag flips (id 7,
        // false to true) DiffUtil treats it as a removed row plus a new one rather than an update.
        return oldItem.matchesByKeys(newItem)
    }

    override fun areContentsTheSame(
        oldItem: DataItem,
        newItem: DataItem
    ): Boolean {
        return oldItem.isEqualItem(newItem)
    }

    private fun DataItem.matchesByKeys(other: DataItem) =
        id == other.id && isFavorite == other.isFavorite

    private fun DataItem.isEqualItem(other: DataItem) = this == other
}) {
    override fun bind(binding: ViewDataBinding, position: Int) = with(binding as ItemProductListBinding) {
        // Sets the item and position on the holder's own view model, then executes pending
        // bindings so the row shows the new data now instead of on the next frame.
        viewModel?.item?.set(getItem(position))
        viewModel?.itemPosition?.set(position.toInt())
        executePendingBindings()
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val viewModel = ProductListAdapterViewModel()

        val productBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_product_list,
            parent,
            false
        ) as ItemProductListBinding
        productBinding.viewModel = viewModel

            // Each item takes half of the screen width
            var displayMetrics = DisplayMetrics()
            (parent.context as ContextWrapper).baseContext.windowManager.defaultDisplay.getMetrics(
                displayMetrics
            )

            // For a 1080-pixel-wide display this gives 540, which is used as the row width.
            var height = displayMetrics.widthPixels / 2

            productBinding.itemProductRoot.layoutParams.width = height


        productBinding.itemProductRoot.setSafeClickListener {
            val item = productBinding.viewModel?.item?.get() as DataItem? ?: return@setSafeClickListener
            val type = AppConstants.PRODUCT_LIST_ITEM_CLICK
            // The listener gets -1 when the row has no adapter position.
            val adapterPosition = currentPosition(parent, productBinding)
            listener?.invoke(item, type, adapterPosition)
        }

        productBinding.productAddButton.setSafeClickListener {
            val item = productBinding.viewModel?.item?.get() as DataItem? ?: return@setSafeClickListener
            val type = AppConstants.ADD_PRODUCT_SELECT
            val adapterPosition = currentPosition(parent, productBinding)
            listener?.invoke(item, type, adapterPosition)
        }

        productBinding.favBtn.setSafeClickListener {
            val item = productBinding.viewModel?.item?.get() as DataItem? ?: return@setSafeClickListener
            val type = AppConstants.FAV_ITEM
            val adapterPosition = currentPosition(parent, productBinding)
            listener?.invoke(item, type, adapterPosition)
        }
        return productBinding
    }

    // The RecyclerView's answer is used whenever the parent is a RecyclerView. The position saved
    // by bind is read only for any other parent, and -1 is returned when that is unset too.
    private fun currentPosition(parent: ViewGroup, binding: ItemProductListBinding): Int =
        (parent as? RecyclerView)?.getChildAdapterPosition(binding.root)
            ?: binding.viewModel?.itemPosition?.get() as Int? ?: -1

}
