/*
 * Shows product variants as a list of colour items. Each item view is bound to its own
 * ColorAdapterViewModel, which holds the current VariantsItem. createBinding inflates the row and
 * wires the click, which reads whatever item the view model holds at click time and passes it to
 * the optional listener. bind stores the item for the position and picks a background drawable
 * from its isSelected flag and from whether its size is null or empty. Diffing reaches
 * BaseListAdapter through the DiffUtil callback passed to its constructor.
 */
package com.app.gratis.ui.productDetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.service.retterResponse.productDetail.VariantsItem
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import databinding.ItemColorListBinding2

class ColorAdapter(private val listener: ((VariantsItem) -> Unit)?) :
    BaseListAdapter<VariantsItem>(object : DiffUtil.ItemCallback<VariantsItem>() {
        override fun areItemsTheSame(oldItem: VariantsItem, newItem: VariantsItem): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: VariantsItem, newItem: VariantsItem): Boolean =
            oldItem.id == newItem.id
    }) {

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val viewModel = ColorAdapterViewModel()
        val binding: ItemColorListBinding2 = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_color_list, parent, false
        )
        binding.viewModel = viewModel
        binding.itemColorRoot.setDebouncedClickListener {
            binding.viewModel?.colors?.get()?.let { it1 -> listener?.invoke(it1) }
        }
        return binding
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        val bindingItem: ItemColorListBinding2 = binding as ItemColorListBinding2
        // The clicked item is read from this field, so after a rebind a click reports the new
        // position's item.
        bindingItem.viewModel?.colors?.set(getItem(position))
        val isSelected = bindingItem.viewModel?.colors?.get()?.isSelected == true
        val hasVariant = bindingItem.viewModel?.colors?.get()?.size.isNullOrEmpty()

        // Items without a size are drawn on the root card, sized items on the image view
        bindingItem.itemColorRoot.background = null
        // Both backgrounds are cleared first because bindings are reused across positions; without
        // this, a drawable left from an earlier item would stay on whichever view the branches
        // below leave untouched.
        bindingItem.image.background = null
        if (isSelected) {
            // Example: a selected item with size "M" gives hasVariant false, so only the image
            // gets bg_rectangle_purple_white_4; a selected item with a null or empty size gets
            // bg_selected_color on the root.
            if (hasVariant) {
                bindingItem.itemColorRoot.background = ContextCompat.getDrawable(
                    bindingItem.itemColorRoot.context,
                    R.drawable.bg_selected_color
                )
            } else {
                bindingItem.image.background = ContextCompat.getDrawable(
                    bindingItem.itemColorRoot.context,
                    R.drawable.bg_rectangle_purple_white_4
                )
            }
        } else {
            if (hasVariant)
                bindingItem.itemColorRoot.background = null
            else
                bindingItem.image.background = ContextCompat.getDrawable(
                    bindingItem.itemColorRoot.context,
                    R.drawable.bg_rectangle_shadow_white_4
                )
        }
        binding.executePendingBindings()
    }
}
