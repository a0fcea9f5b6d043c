/*
 * Shows brand items in a list whose cells are each half the screen wide, and reports taps through
 * an optional callback. createBinding gives every inflated cell its own OnlyGratisAdapterViewModel
 * and a click listener. bind later pushes the item for a position into that view model's item
 * field. The click handler reads the item back from the view model at tap time, so a recycled cell
 * reports whatever was bound to it last.
 */
package com.app.gratis.ui.trademark

import android.content.ContextWrapper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.service.retterResponse.brands.BrandItem
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import databinding.ItemOnlyGratisBinding2
import org.jetbrains.anko.windowManager

class OnlyGratisAdapter(private val onItemClick: ((BrandItem) -> Unit)?) :
    BaseListAdapter<BrandItem>(object : DiffUtil.ItemCallback<BrandItem>() {
        override fun areItemsTheSame(oldItem: BrandItem, newItem: BrandItem): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: BrandItem, newItem: BrandItem): Boolean = oldItem.title == newItem.title
    }) {


    override fun bind(binding: ViewDataBinding, position: Int) {
        (binding as ItemOnlyGratisBinding2).viewModel?.item?.set(getItem(position))
        // Applies the new item at once, so a recycled cell never draws the previous item's data.
        binding.executePendingBindings()
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {

        val viewModel = OnlyGratisAdapterViewModel()

        val binding = DataBindingUtil.inflate<ItemOnlyGratisBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.item_only_gratis,
            parent,
            false
        )

        binding.viewModel = viewModel
        val metrics = DisplayMetrics()
        (parent.context as ContextWrapper).baseContext.windowManager.defaultDisplay.getMetrics(metrics)
        // Each item takes half of the screen width
        val width = metrics.widthPixels / 2
        // For example, a 1080-pixel-wide display gives 540-pixel cells; inflating against parent
        // without attaching supplies the layout params changed here.
        binding.rootView.layoutParams.width = width

        binding.rootView.setDebouncedClickListener {
            // Nothing is reported while no item has been bound to this cell yet.
            val item = binding.viewModel?.item?.get() as BrandItem? ?: return@setDebouncedClickListener
            onItemClick?.invoke(item)
        }


        return binding

    }


}
