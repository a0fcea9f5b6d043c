/*
 * Lists SearchEntity rows from the categories layout, pairing each inflated row with a
 * CategoriesAdapterViewModel whose item is reset on every bind. Clicks on the row root forward the
 * bound entity to the optional listener.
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
import databinding.ItemSearchCategoriesBinding2

class CategoriesAdapter(
    private val listener: ((SearchEntity) -> Unit)?
) : BaseListAdapter<SearchEntity>(object : DiffUtil.ItemCallback<SearchEntity>() {
    /**
     * Rows are matched by id alone, so when the id stays but other fields differ,
     * areContentsTheSame returns false and the same row is rebound with the new entity.
     */
    override fun areItemsTheSame(
        oldItem: SearchEntity,
        newItem: SearchEntity
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: SearchEntity,
        newItem: SearchEntity
    ): Boolean = oldItem == newItem
}) {
    override fun bindItem(binding: ViewDataBinding, position: Int) {
        (binding as ItemSearchCategoriesBinding2).viewModel?.item?.set(getItem(position))
        binding.executePendingBindings()
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val viewModel = CategoriesAdapterViewModel()
        val binding =
            DataBindingUtil.inflate<ItemSearchCategoriesBinding2>(
                LayoutInflater.from(parent.context),
                R.layout.item_search_categories, parent, false
            ).also {
                it.viewModel = viewModel
                it.searchTrademarkRoot.setSafeClickListener {
                    // The click does nothing if no item has been bound yet or no listener was
                    // given.
                    viewModel.item.get()?.let { model ->
                        listener?.invoke(model)
                    }
                }
            }

        return binding
    }
}
