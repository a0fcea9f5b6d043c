/*
 * Lists order items as rows where the user picks a cancel quantity and a reason from two spinners
 * and ticks a checkbox. createBinding gives each row its own CancelOrderAdapterViewModel and wires
 * the controls, and bindItem puts the list item into that view model's orders field. Spinner picks
 * go through onQuantitySelected or onReasonSelected, which read the row's current item and report
 * it with a SelectionType tag to the optional selectionListener. After a quantity pick, the row
 * holds a copy, so it and currentList can hold different objects with the same id.
 */
package com.app.gratis.ui.cancelOrderFragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.core.SelectionType
import com.app.gratis.service.retterResponse.orderDetail.ItemsItem
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import databinding.ItemCancelOrderBinding
import com.jaredrummler.materialspinner.MaterialSpinner

class CancelOrderAdapter (private val selectionListener: ((ItemsItem, String, String) -> Unit)?) :
    BaseListAdapter<ItemsItem>(diffCallBack = object : DiffUtil.ItemCallback<ItemsItem>() {
        override fun areItemsTheSame(oldItem: ItemsItem, newItem: ItemsItem): Boolean {
            // Rows are identified by product.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ItemsItem, newItem: ItemsItem): Boolean {
            return oldItem == newItem
        }
    }) {
    private fun onQuantitySelected(binding: ItemCancelOrderBinding, adapter: CancelOrderAdapter, view: MaterialSpinner, i: Int, l: Long, any: Any?) {
        if (binding.viewModel == null) return
        val oldItem = binding.viewModel!!.orders.get() ?: return
        // The selected spinner value must be integer text, or toInt throws.
        val quantity = any.toString().toInt()
        val newItem = oldItem.copy(qty = quantity)
        binding.viewModel?.orders?.set(newItem)
        binding.priceText.text = binding.viewModel?.orders?.get()?.formatPrice(quantity)
        binding.totalText.text = binding.viewModel?.orders?.get()?.formatTotal(quantity)
        // The listener receives the item as it was before the quantity change
        selectionListener?.invoke(oldItem, i.toString(), SelectionType.quantity())
    }

    private fun onReasonSelected(binding: ItemCancelOrderBinding, adapter: CancelOrderAdapter, view: MaterialSpinner, i: Int, l: Long, any: Any?) {
        if (binding.viewModel == null)
            return

        val oldItem = binding.viewModel!!.orders.get() ?: return
        selectionListener?.invoke(oldItem, i.toString(), SelectionType.reason())
    }

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        (binding as ItemCancelOrderBinding).viewModel?.orders?.set(getItem(position))
        binding.priceText.text = binding.viewModel?.orders?.get()?.formatPrice(1)
        binding.totalText.text = binding.viewModel?.orders?.get()?.formatTotal(1)
        // This applies the view model change at once, so a recycled row does not briefly show the
        // previous item.
        binding.executePendingBindings()
    }


    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        // There is one view model per created row, and it is reused each time that row is
        // recycled.
        val viewModel = CancelOrderAdapterViewModel()
        val binding = DataBindingUtil.inflate<ItemCancelOrderBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_cancel_order, parent, false
        ).apply {
            this.viewModel = viewModel
            quantitySpinner.setOnItemSelectedListener { view,i, l, any ->
                onQuantitySelected(this, this@CancelOrderAdapter, view, i, l, any)
            }
            reasonSpinner.setOnItemSelectedListener { view, i, l, any ->
                onReasonSelected(this, this@CancelOrderAdapter, view, i, l, any)
            }
        }
        binding.cancelCheckbox.setDebouncedClickListener {
            binding.viewModel?.orders?.get()?.isChecked = viewModel.checked.get()
            // After a quantity pick the row holds a copy, so the list's own item (same id), which
            // submit reads, is marked too.
            currentList.find { it.id == binding.viewModel?.orders?.get()?.id }?.isChecked = viewModel.checked.get()
        }
        return binding
    }
}
