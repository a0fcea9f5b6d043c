/*
 * Feeds a ViewPager with one best-seller fragment per category, and only the visible page is
 * resumed.
 */
package com.app.gratis.ui.mainpage.topSellingCategory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.app.gratis.service.retterResponse.getHomePage.CategoriesItem

/**
 * Pages of the home page's best-seller section: one TopSellingTabFragment per category, titled
 * with its name.
 */
class TopSellingCategoryAdapter(
    fragmentManager: FragmentManager,
    private val categories: List<CategoriesItem>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = categories.size

    /**
     * Unlike the discover pager, the items here are non-null, and each page gets only its category
     * id, with no tab index.
     */
    override fun getItem(position: Int): Fragment = TopSellingTabFragment.newInstance(categories[position].id)

    override fun getPageTitle(position: Int): CharSequence? = categories[position].name
}
