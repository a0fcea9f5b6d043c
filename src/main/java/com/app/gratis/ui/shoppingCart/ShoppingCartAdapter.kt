/*
 * Shows shopping cart items in a recycler list and reports taps on each row to one callback. Each
 * created row gets its own ShoppingCardAdapterViewModel; bindItem stores the current item and its
 * position there, and the click handlers read them only when tapped, so a recycled row reports the
 * item last bound to it. A null listener makes every tap do nothing.
 */
package com.app.gratis.ui.shoppingCart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.AppConstants
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.service.retterResponse.cart.ItemsItem
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import com.app.gratis.core.deleteAction
import com.app.gratis.core.favoriteAction
import com.app.gratis.core.minusAction
import com.app.gratis.core.plusAction
import com.app.gratis.core.rootAction
import databinding.ItemShoppingCartBinding2

/**
 * The listener gets the tapped item, an action code from AppConstants naming which control was
 * tapped, and the position stored at the last bind.
 */
class ShoppingCartAdapter(private val listener: ((ItemsItem, Int?, Int) -> Unit)?) : BaseListAdapter<ItemsItem>(
    diffCallBack = object : DiffUtil.ItemCallback<ItemsItem>() {
        /**
         * Rows are matched by id, so an item whose quantity changes keeps its row and is redrawn
         * only when areContentsTheSame finds the two values unequal.
         */
        override fun areItemsTheSame(
            oldItem: ItemsItem,
            newItem: ItemsItem
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: ItemsItem,
            newItem: ItemsItem
        ): Boolean = oldItem == newItem
    }
) {
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        // One view model per inflated row, kept for the row's lifetime and refilled on each bind.
        val viewModel = ShoppingCardAdapterViewModel()
        val cardShoppingCartBinding: ItemShoppingCartBinding2 =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_shopping_cart,
                parent,
                false
            )
        cardShoppingCartBinding.viewModel = viewModel

        with(cardShoppingCartBinding) {
            numberMinusImg.setDebouncedClickListener {
                cardShoppingCartBinding.viewModel?.item?.get()?.let {
                    // A tap before any bind finds no item and sends nothing; a missing position
                    // falls back to 0.
                    listener?.invoke(it, AppConstants.minusAction(), viewModel.itemPosition.get() ?: 0)
                }
            }

            numberPlusImg.setDebouncedClickListener {
                cardShoppingCartBinding.viewModel?.item?.get()?.let {
                    listener?.invoke(it, AppConstants.plusAction(), viewModel.itemPosition.get() ?: 0)
                }
            }

            shoppingItemDeleteBtn.setDebouncedClickListener {
                cardShoppingCartBinding.viewModel?.item?.get()?.let {
                    listener?.invoke(it, AppConstants.deleteAction(), viewModel.itemPosition.get() ?: 0)
                }
            }

            itemShoppingCartRoot.setDebouncedClickListener {
                cardShoppingCartBinding.viewModel?.item?.get()?.let {
                    listener?.invoke(it, AppConstants.rootAction(), viewModel.itemPosition.get() ?: 0)
                }
            }

            shoppingItemFavBtn.setDebouncedClickListener{
                cardShoppingCartBinding.viewModel?.item?.get()?.let {
                    listener?.invoke(it, AppConstants.favoriteAction(), viewModel.itemPosition.get() ?: 0)
                }
            }
        }

        return cardShoppingCartBinding
    }

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        (binding as ItemShoppingCartBinding2).run {
            viewModel?.item?.set(getItem(position))
            viewModel?.itemPosition?.set(position)

            // Applies the new item at once, so the row shows its data before layout rather than on
            // the next frame.
            executePendingBindings()
        }
    }
}
