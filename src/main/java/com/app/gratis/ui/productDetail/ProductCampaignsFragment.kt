/*
 * Shows an HTML campaign text passed in through the fragment arguments. newInstance stores the
 * text under one key, and onFragmentCreated reads it back, puts it in the view model and renders
 * it into the campaign text view.
 */
package com.app.gratis.ui.productDetail

import android.os.Bundle
import androidx.core.text.HtmlCompat
import com.app.gratis.core.BaseFragment
import com.selvovo.android.R
import databinding.FragmentProductCampainsBinding

/** Product page tab: the product's campaigns, its campaignText attribute (HTML). */
class ProductCampaignsFragment :
    BaseFragment<FragmentProductCampainsBinding, ProductCampaignsViewModel>(ProductCampaignsViewModel::class.java) {

    override fun getLayoutId(): Int = R.layout.fragment_product_campains

    override fun onFragmentCreated(savedInstanceState: Bundle?) {
        val campaign = arguments?.getString(CAMPAIGN_TEXT)
        viewModel.campaigns.set(campaign)
        // orEmpty turns a missing argument into an empty string, so fromHtml never gets null.
        // Compact mode separates block elements with single line breaks.
        binding?.campaignText?.text = HtmlCompat.fromHtml(campaign.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    companion object {
        private const val CAMPAIGN_TEXT = "campaignText"

        fun newInstance(campaignText: String?): ProductCampaignsFragment = ProductCampaignsFragment().apply {
            // The text travels in the arguments rather than in a constructor parameter, so it
            // survives when the system recreates the fragment.
            arguments = Bundle().apply { putString(CAMPAIGN_TEXT, campaignText) }
        }
    }
}
