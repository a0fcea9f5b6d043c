/*
 * Builds a two-page store pager whose first page depends on the location level passed in the
 * fragment arguments: the city list, the town list or the district store list. The map page is
 * added after it on every path. setupViews attaches the tab listener first and then builds the
 * pages, both inside the fragment's lifecycle. Switching to the first tab launches a refresh of
 * the view model's repository.
 */
package com.app.gratis.ui.storeList

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.app.gratis.core.BaseViewModelFragment
import com.app.gratis.core.BundleKeys
import com.app.gratis.core.CITY_NAME
import com.app.gratis.core.DISTRICT_NAME
import com.app.gratis.core.TOWN_NAME
import com.app.gratis.core.LocationLevels
import com.app.gratis.core.districtLevel
import com.app.gratis.core.townLevel
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.ui.storeList.city.StoreListCityFragment
import com.app.gratis.ui.storeList.map.StoreListMapFragment
import com.app.gratis.ui.storeList.town.StoreListTownFragment
import com.google.android.material.tabs.TabLayout
import com.selvovo.android.R
import databinding.FragmentStorelistTabBinding
import kotlinx.coroutines.launch

class StoreListTabFragment :
    BaseViewModelFragment<FragmentStorelistTabBinding, StoreListTabViewModel>(StoreListTabViewModel::class.java) {
    override fun getLayoutResId(): Int = R.layout.fragment_storelist_tab

    override fun setupViews(savedInstanceState: Bundle?) {
        setClickListener()
        setStoreListTab()
    }

    /**
     * Puts the fixed store heading in the dashboard toolbar. The cast requires this fragment to be
     * hosted by DashboardActivity.
     */
    override fun resetDashboardSearch() {
        (activity as DashboardActivity).setToolbarTitle("Mağazalar")
    }

    private fun setClickListener() {
        binding?.tabLayout?.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 0 is always the level-dependent list page, because at most one list
                // fragment is added before the map page.
                if (tab?.position == 0) {
                    lifecycleScope.launch {
                        viewModel.repository.refresh()
                    }
                }
            }

            // Reselecting does nothing, so only a switch back to position 0 from another tab
            // refreshes the data.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun setStoreListTab() {
        lifecycleScope.launch {
            val fragments = mutableListOf<Fragment>()
            // A missing key gives level 0. Missing arguments give null, so no branch below matches
            // and the map page becomes the only page.
            val level = arguments?.getInt(BundleKeys.LEVEL, 0)
            // These defaults apply only when a key is absent. When no district is given,
            // districtName falls back to an empty string.
            val cityName = arguments?.getString(BundleKeys.CITY_NAME, "istanbul")
            val townName = arguments?.getString(BundleKeys.TOWN_NAME, "merkez")
            val districtName = arguments?.getString(BundleKeys.DISTRICT_NAME, "")
            when (level) {
                LocationLevels.cityLevel() -> {
                    fragments.add(StoreListCityFragment())
                }
                LocationLevels.townLevel() -> {
                    fragments.add(StoreListTownFragment.newInstance(cityName = cityName))
                }
                LocationLevels.districtLevel() -> {
                    fragments.add(StoreListFragment.newInstance(townName, cityName, districtName))
                }

            }


            // With a matched level the map page sits at position 1. Otherwise it sits at position
            // 0.
            fragments.add(StoreListMapFragment())
            val adapter: TabLayoutAdapter = TabLayoutAdapter(childFragmentManager, fragments)

            binding?.viewPager?.adapter = adapter
            // The tabs are generated from the adapter's pages, so the number of tabs equals
            // fragments.size.
            binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
            // With at most two pages, a limit of 1 keeps both fragments alive while the user
            // swipes between them.
            binding?.viewPager?.offscreenPageLimit = 1
            // The colour list is resolved only when the fragment is attached. A detached fragment
            // passes null instead.
            binding?.tabLayout?.setTabTextColors(activity?.applicationContext?.let {
                ContextCompat.getColorStateList(
                    it,
                    R.color.categoryTextColor
                )
            })
        }
    }
}
