/*
 * Shows campaign banners as rows, and tapping a row passes its banner to the optional callback.
 * Each created row gets its own CampaignAdapterViewModel. bind stores the banner for the position
 * in that model's campaigns field and flushes the bindings, and the click handler reads that field
 * when tapped.
 */
package com.app.gratis.ui.campaign

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.service.retterResponse.campaignBanner.CampaignPageBannersItem
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import databinding.ItemCampaignBinding2

class CampaignAdapter(private val clickListener: ((CampaignPageBannersItem) -> Unit)?) :
    BaseListAdapter<CampaignPageBannersItem>(
        object : DiffUtil.ItemCallback<CampaignPageBannersItem>() {

            override fun areItemsTheSame(
                oldItem: CampaignPageBannersItem,
                newItem: CampaignPageBannersItem
            ): Boolean {
                // Banners count as the same row when their filter values match, so an old banner
                // and a new one with the same filter are treated as a change, not an insert.
                return (oldItem.filter == newItem.filter)
            }

            override fun areContentsTheSame(
                oldItem: CampaignPageBannersItem,
                newItem: CampaignPageBannersItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    ) {


    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val adapterViewModel = CampaignAdapterViewModel()
        return DataBindingUtil.inflate<ItemCampaignBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.item_campaign,
            parent,
            false
        ).apply {
            model = adapterViewModel
            // The value is cast with as?, so a null or non-banner value makes the tap do nothing.
            campaignRoot.setDebouncedClickListener {
                (model?.campaigns?.get() as? CampaignPageBannersItem)?.run {
                    clickListener?.invoke(this)
                }
            }
        }
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        (binding as ItemCampaignBinding2).apply {
            model?.campaigns?.set(getItem(position))
        }
        // Applies the banner now, so a recycled row does not show its previous banner.
        binding.executePendingBindings()
    }
}
