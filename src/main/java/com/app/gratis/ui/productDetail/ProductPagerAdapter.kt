/*
 * Supplies a pager with the product page's tab fragments, all built from one product detail
 * response and its reviews. The tab list is fixed once, at construction, as factory lambdas.
 * FragmentStatePagerAdapter asks getItem for a new fragment whenever a page must be created, and
 * only the current tab is resumed.
 */
package com.app.gratis.ui.productDetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.app.gratis.service.retterResponse.getReviews.GetReviewsResponse
import com.app.gratis.service.retterResponse.productDetail.RetterProductDetailResponse
import com.app.gratis.ui.productDetail.review.ReviewFragment

/**
 * The product page's tabs, in the order ProductDetailFragment titles them: features, reviews,
 * video (only with a non-empty videos attribute), campaigns (only with a non-empty campaignText
 * attribute), return conditions and payment options.
 */
class ProductPagerAdapter(
    fragmentManager: FragmentManager,
    private val detail: RetterProductDetailResponse,
    private val reviews: GetReviewsResponse?
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The list holds lambdas rather than fragments, so each tab's fragment is made only when the
     * pager asks for it. Example: a product with videos but an empty campaignText gives five
     * pages, and position 2 is the video.
     */
    private val pages: List<() -> Fragment> = buildList {
        add { ProductTabFragment.newInstance(detail) }
        add { ReviewFragment.newInstance(reviews, detail.product?.id) }
        val video = detail.product?.getAttributeValue("videos")
        if (!video.isNullOrEmpty()) add { ProductVideoFragment.newInstance(video) }
        val campaign = detail.product?.getAttributeValue("campaignText")
        if (!campaign.isNullOrEmpty()) add { ProductCampaignsFragment.newInstance(campaign) }
        add { ReturnConditionsFragment() }
        add { PaymentOptionsFragment() }
    }

    override fun getCount(): Int = pages.size

    /**
     * Runs the factory, so each call returns a new fragment instance.
     */
    override fun getItem(position: Int): Fragment = pages[position]()
}
