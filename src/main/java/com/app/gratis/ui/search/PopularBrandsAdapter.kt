/*
 * Shows SearchEntity rows in the popular trademark layout. createBinding builds a
 * PopularBrandsAdapterViewModel for each row, and bindItem swaps in the entity for each position.
 * Row clicks send the entity held at click time to the optional listener.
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
import databinding.ItemPopularTrademarkBinding2

class PopularBrandsAdapter(
    private val listener: ((SearchEntity) -> Unit)?
) : BaseListAdapter<SearchEntity>(object : DiffUtil.ItemCallback<SearchEntity>() {
    /**
     * Rows are matched by id, so an entity that keeps its id keeps its row and is only rebound.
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
        (binding as ItemPopularTrademarkBinding2).viewModel?.item?.set(getItem(position))
        binding.executePendingBindings()
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        // The click lambda below captures this same instance, which is how it sees the items that
        // bindItem sets later.
        val viewModel = PopularBrandsAdapterViewModel()
        val binding =
            DataBindingUtil.inflate<ItemPopularTrademarkBinding2>(
                LayoutInflater.from(parent.context),
                R.layout.item_popular_trademark, parent, false
            ).also {
                it.viewModel = viewModel
                it.searchTrademarkRoot.setSafeClickListener {
                    // Reading the item at click time rather than at creation keeps a recycled row
                    // from reporting an earlier entity.
                    viewModel.item.get()?.let { model ->
                        listener?.invoke(model)
                    }
                }
            }

        return binding
    }

}
