/*
 * Shows CardsItem banners in list rows, each row with its own BlockBannerAdapterViewModel.
 * createBinding inflates the row, attaches a fresh view model and sets a debounced click handler.
 * bindItem later puts the card at the given position into that view model's blocks holder. The
 * click handler reads the holder when tapped, so a recycled row reports the card it was bound to
 * last.
 */
package com.app.gratis.ui.mainpage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.service.retterResponse.getHomePage.CardsItem
import com.app.gratis.utils.extensions.onDebouncedClick
import com.selvovo.android.R
import databinding.ItemBlockBannerBinding

class BlockBannerAdapter(private val listener: ((CardsItem) -> Unit)?) : BaseListAdapter<CardsItem>(object : DiffUtil.ItemCallback<CardsItem>() {
    override fun areItemsTheSame(oldItem: CardsItem, newItem: CardsItem): Boolean {
        // Cards are matched by title alone, so two cards with the same title are diffed as one
        // row.
        return oldItem.title == newItem.title
    }
    override fun areContentsTheSame(oldItem: CardsItem, newItem: CardsItem): Boolean {
        return oldItem == newItem
    }
}) {
    override fun bindItem(binding: ViewDataBinding, position: Int) {
        (binding as ItemBlockBannerBinding).apply {
            // With a null viewModel nothing is stored; executePendingBindings applies the new card
            // right away instead of on the next frame.
            viewModel?.blocks?.set(getItem(position))
        }.executePendingBindings()
    }
    override fun createBinding(parent: ViewGroup, position: Int): ViewDataBinding {
        val binding =
                BlockBannerAdapterViewModel().let { viewModel ->
                    DataBindingUtil.inflate<ItemBlockBannerBinding>(
                            LayoutInflater.from(parent.context),
                            R.layout.item_block_banner,
                            parent,
                            false
                    ).apply {
                        this.viewModel = viewModel
                        bannerRoot.onDebouncedClick {
                            (this.viewModel?.blocks?.get() as CardsItem?)?.let {
                                listener?.invoke(it)
                            }
                        }
                    }
                }
        return binding
    }
}
