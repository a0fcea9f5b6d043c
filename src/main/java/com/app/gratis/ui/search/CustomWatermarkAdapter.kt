/*
 * Lists CustomWatermarks items, and each inflated row owns a CustomWatermarkAdapterViewModel that
 * bindItem points at the item for its position. The click handler on the row root reads that view
 * model when tapped and passes its item to the optional listener.
 */
package com.app.gratis.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.service.retterResponse.CustomWatermarks
import com.app.gratis.utils.extensions.setSafeClickListener
import com.selvovo.android.R
import databinding.ItemSearchCustomWatermarkBinding2

class CustomWatermarkAdapter(
    private val listener: ((CustomWatermarks) -> Unit)?
) : BaseListAdapter<CustomWatermarks>(object : DiffUtil.ItemCallback<CustomWatermarks>() {
    /**
     * Identity is the text alone, so two entries with equal text are taken for the same row, and a
     * change of text shows up as a removal plus an insertion.
     */
    override fun areItemsTheSame(
        oldItem: CustomWatermarks,
        newItem: CustomWatermarks
    ): Boolean =
        oldItem.text == newItem.text

    /**
     * Full equality decides whether a row with unchanged text must be rebound.
     */
    override fun areContentsTheSame(
        oldItem: CustomWatermarks,
        newItem: CustomWatermarks
    ): Boolean =
        oldItem == newItem
}) {
    override fun bindItem(binding: ViewDataBinding, position: Int) {
        (binding as ItemSearchCustomWatermarkBinding2).viewModel?.item?.set(getItem(position))
        binding.executePendingBindings()
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val viewModel = CustomWatermarkAdapterViewModel()
        val binding =
            DataBindingUtil.inflate<ItemSearchCustomWatermarkBinding2>(
                LayoutInflater.from(parent.context),
                R.layout.item_search_custom_watermark, parent, false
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
