/*
 * Shows SearchEntity rows through data binding, giving each inflated row its own
 * BrandsAdapterViewModel, which bindItem refreshes with the entity at its position. A click on the
 * row root sends whichever entity that view model holds at click time to the optional listener, so
 * a recycled row reports the item it currently shows.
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
import databinding.ItemSearchBrandsBinding2

class BrandsAdapter(
    private val listener: ((SearchEntity) -> Unit)?
) : BaseListAdapter<SearchEntity>(object : DiffUtil.ItemCallback<SearchEntity>() {
    /**
     * Identity is full equality, so an entity with any changed field counts as a removal plus an
     * insertion rather than an in-place update.
     */
    override fun areItemsTheSame(
        oldItem: SearchEntity,
        newItem: SearchEntity
    ): Boolean = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: SearchEntity,
        newItem: SearchEntity
    ): Boolean = oldItem == newItem
}) {
    override fun bindItem(binding: ViewDataBinding, position: Int) {
        (binding as ItemSearchBrandsBinding2).viewModel?.item?.set(getItem(position))
        // Applies the item now rather than on the next frame, so the row is drawn with its current
        // entity.
        binding.executePendingBindings()
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val viewModel = BrandsAdapterViewModel()
        val binding =
            DataBindingUtil.inflate<ItemSearchBrandsBinding2>(
                LayoutInflater.from(parent.context),
                R.layout.item_search_brands, parent, false
            ).also {
                it.viewModel = viewModel
                it.searchTrademarkRoot.setSafeClickListener {
                    viewModel.item.get()?.let { model ->
                        listener?.invoke(model)
                    }
                }
            }

        return binding
    }
}
