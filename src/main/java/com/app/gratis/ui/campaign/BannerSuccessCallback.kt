/*
 * Handles a successful banner response by adding its banner items to the fragment's shared items
 * list and showing that list in the fragment's recycler view. The view is laid out as a
 * single-column vertical grid. The adapter must already be a CampaignAdapter, because the cast
 * fails otherwise.
 */
package com.app.gratis.ui.campaign

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.gratis.service.retterResponse.campaignBanner.CampaignBannerResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse

typealias onBannerSuccess = (SelraRenSuccessResponse<CampaignBannerResponse>) -> Unit

class BannerSuccessCallback(private val fragment: CampaignFragment) : onBannerSuccess {
    override fun invoke(it: SelraRenSuccessResponse<CampaignBannerResponse>) {
        val body = it.body
        // A null body or null list adds nothing, and null entries are dropped.
        body?.campaignPageBanners?.filterNotNull()?.forEach { item ->
            fragment.items.add(item)
        }

        val manager = GridLayoutManager(fragment.activity, 1, GridLayoutManager.VERTICAL, false)

        fragment.binding?.recyclerView?.layoutManager = manager
        (fragment.binding?.recyclerView?.adapter as CampaignAdapter).submitList(fragment.items)
        // PREVENT_WHEN_EMPTY holds back scroll-state restoration until the adapter has items.
        fragment.binding?.recyclerView?.adapter?.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

    }
}
