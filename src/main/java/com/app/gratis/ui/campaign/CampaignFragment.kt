/*
 * Shows a campaign screen with a banner list and an image slider, both queried from the "CMS"
 * cloud object for the current culture. onInit starts both queries and then installs the banner
 * adapter and the slider click handler. Slider data can reach the private showSlides only through
 * dispatchSliderResponse. The view model's isLoading flag gates reloading: clicking a banner or
 * slide clears it, so the next onInit only re-arms it instead of reloading. Clicks navigate by the
 * item's filter, or show a toast when the filter is null or empty.
 */
package com.app.gratis.ui.campaign

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.app.gratis.core.AppConfig
import com.app.gratis.service.retterResponse.campaignBanner.CampaignPageBannersItem
import com.app.gratis.service.retterResponse.campaignSlider.CampaignSliderResponse
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.NavigationHelper
import com.app.gratis.utils.extensions.showToast
import com.selvovo.android.R
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.app.gratis.core.BaseFragment
import databinding.FragmentCampaignBinding2
import ir.apend.slider.model.Slide
import request.CloudQueryOptions
import request.CloudQueryRequest

class CampaignFragment : BaseFragment<FragmentCampaignBinding2, CampaignViewModel>(CampaignViewModel::class.java) {

    companion object {
        @JvmStatic
        fun dispatchSliderResponse(fragment: CampaignFragment, response: CampaignSliderResponse?) {
            fragment.showSlides(response)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_campaign

    override fun onInit(savedInstanceState: Bundle?) {
        // Data is only (re)loaded while the flag is set; otherwise the flag is just re-armed
        if (binding?.viewModel?.isLoading?.get() == true) {
            loadCampaigns()
            initBannerAdapter()
            initSliderClickListener()
        } else {
            binding?.viewModel?.isLoading?.set(true)
        }
    }

    override fun resetDashboardSearch() = updateToolbarTitle()

    private fun updateToolbarTitle() {
        // The cast is unchecked, so the fragment must be hosted by DashboardActivity or this
        // throws.
        val activity = activity as DashboardActivity
        activity.setToolbarTitle(getString(R.string.campaign))
    }

    /**
     * Reapplies the title each time the fragment becomes visible again; hiding does nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            updateToolbarTitle()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        trackScreen(activity, "Campaign Page", "Campaign")
    }

    /**
     * The banner success callback appends to this list and submits it to the adapter. It is
     * cleared at the start of each load so reloads don't duplicate banners.
     */
    val items = mutableListOf<CampaignPageBannersItem>()

    /**
     * Sends two separate queries against the same CMS object, one per field, each with its own
     * result callback. Either one failing hides loading.
     */
    private fun loadCampaigns() {
        items.clear()
        showLoading()

        // Only the title, image and filter fields of each entry are requested.
        CloudQueryOptions("campaignPageBanners", listOf("title", "image", "filter")).also { os ->
            viewModel.selraRenObject.getCloudObject(SelraRenObjectOptions(realmId = "CMS", objectName = "CMS", useLocal = true, cloudKey = AppConfig.CULTURE),  bannerDataCallback(CloudQueryRequest(listOf(os)), this), {
                hideLoading()
            })
        }

        CloudQueryOptions("campaignPageSlider", listOf("title", "image", "filter")).also { os ->
            viewModel.selraRenObject.getCloudObject(SelraRenObjectOptions(realmId = "CMS", objectName = "CMS", useLocal = true, cloudKey = AppConfig.CULTURE),  sliderDataCallback(CloudQueryRequest(listOf(os)), this), {
                hideLoading()
            })
        }
    }

    private fun initBannerAdapter() {
        // A banner click clears isLoading so returning here skips the reload. It then navigates by
        // the banner's filter.
        binding?.recyclerView?.adapter = CampaignAdapter(clickListener = {
            binding?.viewModel?.isLoading?.set(false)

            it.filter?.let { filter ->
                if (filter.isNotEmpty()) {
                    NavigationHelper.navigate(findNavController(), filter, "campaignFragment")
                    // Returning from the lambda skips the not-found toast.
                    return@CampaignAdapter
                }
            }

            showToast("kampanya bulunamadı")

        })
    }

    private fun initSliderClickListener() {
        binding?.slider?.setItemClickListener { caller, parent, position, value ->
            binding?.viewModel?.isLoading?.set(false)
            // position is used directly as the index into campaignPageSlider. A null response,
            // list, entry or filter falls through to the toast.
            binding?.viewModel?.sliderResponse?.get()?.campaignPageSlider?.get(position)?.filter?.let { filter ->
                if (filter.isNotEmpty()) {
                    NavigationHelper.navigate(findNavController(), filter, "campaignFragment")
                    return@setItemClickListener
                }
            }
            showToast("kampanya bulunamadı")
        }
    }

    private fun showSlides(response: CampaignSliderResponse?) {
        val images = mutableListOf<String>()
        val rawImages = response?.images
        // A null response or empty image list returns early and leaves the slider untouched.
        if (rawImages == null || rawImages.isEmpty()) return

        for (image in rawImages) {
            // Values starting with http, which covers https, are used as they are. Any other value
            // goes into the 640x640 PNG template, so abc becomes .../Image/get/abc_640x640.png.
            if (image.startsWith("http")) {
                images.add(image)
            } else {
                images.add("https://api.shop.example/YOUR_PROJECT_ID/CALL/Image/get/${image}_640x640.png")
            }
        }

        val slides = mutableListOf<Slide>()
        // Each slide's id is its position, starting at 0.
        images.forEachIndexed { index, image ->
            slides.add(Slide(index, image, 0))
        }
        binding?.slider?.addSlides(slides)
        // Shows the first slide once the slides are added.
        binding?.slider?.setCurrentItem(0)
    }
}
