package com.app.gratis.ui.campaign

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.gratis.service.retterResponse.campaignBanner.CampaignBannerResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse
import databinding.FragmentCampaignBinding

typealias onBannerSuccess = (SelraRenSuccessResponse<CampaignBannerResponse>) -> Unit

class BannerSuccessCallback(private val fragment: CampaignFragment) : onBannerSuccess {
    override fun invoke(it: SelraRenSuccessResponse<CampaignBannerResponse>) {
        val body = it.body
        // Appends to the list cleared in loadCampaigns; a null body adds nothing but the list is
        // still submitted.
        body?.campaignPageBanners?.forEach { item ->
            fragment.items.add(item)
        }

        val manager = GridLayoutManager(fragment.activity, 1, GridLayoutManager.VERTICAL, false)

        fragment.binding<FragmentCampaignBinding>()?.recyclerView?.layoutManager = manager
        (fragment.binding<FragmentCampaignBinding>()?.recyclerView?.adapter as CampaignAdapter).submitList(fragment.items)
        // Scroll position is restored only once the adapter has items.
        fragment.binding<FragmentCampaignBinding>()?.recyclerView?.adapter?.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

    }
}
