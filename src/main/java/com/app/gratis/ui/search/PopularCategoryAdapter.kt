/*
 * Shows SearchEntity rows in the popular categories layout, with a PopularCategoryAdapterViewModel
 * for each inflated row. bindItem refreshes that view model, and the root click handler reads it.
 * setEntityLabel writes a query onto entities in place, and it does not resubmit or redraw the
 * list itself.
 */
package com.app.gratis.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.db.entities.SearchEntity
import com.app.gratis.utils.extensions.setSafeClickListener
import com.selvovo.android.R
import databinding.ItemPopularCategoriesBinding2

class PopularCategoryAdapter(
    private val listener: ((SearchEntity) -> Unit)?
) : BaseListAdapter<SearchEntity>(object : DiffUtil.ItemCallback<SearchEntity>() {
    /**
     * Identity is full equality, so a change in any field, not only displayName or type, makes
     * DiffUtil treat the entity as a different row.
     */
    override fun areItemsTheSame(
        oldItem: SearchEntity,
        newItem: SearchEntity
    ): Boolean = oldItem == newItem
    override fun areContentsTheSame(
        oldItem: SearchEntity,
        newItem: SearchEntity
    ): Boolean = oldItem.displayName == newItem.displayName && oldItem.type == newItem.type
}) {
    override fun bindItem(binding: ViewDataBinding, position: Int) {
        (binding as ItemPopularCategoriesBinding2).viewModel?.item?.set(getItem(position))
        binding.executePendingBindings()
    }

    // Stores the given query on every entity of the list
    fun setEntityLabel(entity: List<SearchEntity>?, query: String?) {
        // A null list is ignored, and a null query is written as is, replacing any earlier query
        // on each entity.
        entity?.forEach {
            it.query = query
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val viewModel = PopularCategoryAdapterViewModel()
        val binding =
            DataBindingUtil.inflate<ItemPopularCategoriesBinding2>(
                LayoutInflater.from(parent.context),
                R.layout.item_popular_categories, parent, false
            ).also {
                it.viewModel = viewModel
                // This layout's root is searchCategoryRoot, and a click with no bound item or no
                // listener does nothing.
                it.searchCategoryRoot.setSafeClickListener {
                    viewModel.item.get()?.let { model ->
                        listener?.invoke(model)
                    }
                }
            }

        return binding
    }
}
