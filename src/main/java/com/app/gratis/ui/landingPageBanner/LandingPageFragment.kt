/*
 * Shows a banner passed as a navigation argument and, when the banner image is tapped, navigates
 * using that banner's link.
 */
package com.app.gratis.ui.landingPageBanner

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.app.gratis.core.BaseFragment
import com.app.gratis.service.retterResponse.brands.BrandItem
import com.app.gratis.utils.NavigationHelper
import com.app.gratis.utils.extensions.setOnSafeClickListener
import com.selvovo.android.R
import databinding.FragmentLandingPageBinding

class LandingPageFragment :BaseFragment<FragmentLandingPageBinding, LandingPageViewModel>(LandingPageViewModel::class.java) {
    private val args: LandingPageFragmentArgs by navArgs()
    override fun getLayoutId(): Int {
        return R.layout.fragment_landing_page
    }

    override fun onInit(savedInstanceState: Bundle?) {
        viewModel.banners.set(args.item)
        // If the binding is null, no click listener is set.
        val binding = binding as FragmentLandingPageBinding?
        binding?.imgBanner?.setOnSafeClickListener {
            NavigationHelper.navigate(
                findNavController(),
                (viewModel.banners.get() as BrandItem?)?.link,
                "landingPageFragment"
            )
        }
    }

    override fun resetDashboardSearch() {

    }
}
