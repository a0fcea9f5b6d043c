/*
 * Binds CategoryEntity rows to item_category views, and each view holds its own
 * CategoryAdapterViewModel. createBinding inflates the row and wires a debounced click that reads
 * the entity stored in that view model. A recycled view therefore reports whichever item bindItem
 * set last. DiffUtil treats rows with the same id as one item and uses full equality to detect
 * content changes.
 */
package com.app.gratis.ui.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.db.entities.CategoryEntity
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import databinding.ItemCategoryBinding2

class CategoryAdapter(private val onItemClick: ((CategoryEntity) -> Unit)?) :
    BaseListAdapter<CategoryEntity>(object : DiffUtil.ItemCallback<CategoryEntity>() {

        override fun areContentsTheSame(oldItem: CategoryEntity, newItem: CategoryEntity): Boolean =
            oldItem == newItem

        override fun areItemsTheSame(oldItem: CategoryEntity, newItem: CategoryEntity): Boolean =
            oldItem.id == newItem.id

    }) {

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val viewModel = CategoryAdapterViewModel()
        return DataBindingUtil.inflate<ItemCategoryBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.item_category,
            parent,
            false
        ).apply {
            this.viewModel = viewModel
            itemCategoryRoot.setDebouncedClickListener {
                this@apply.viewModel?.categories?.get()?.let { onItemClick?.invoke(it as CategoryEntity) }
            }
        }
    }

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        (binding as ItemCategoryBinding2).viewModel?.categories?.set(getItem(position))
        // Applies the new category immediately, so the row shows it before layout rather than on a
        // later frame.
        binding.executePendingBindings()
    }

}
