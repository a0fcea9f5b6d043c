/*
 * Feeds a ViewPager with one fragment per subcategory. Only the current page is resumed, and pages
 * are built again through getItem when the adapter needs them.
 */
package com.app.gratis.ui.mainpage.hairCategory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.app.gratis.service.retterResponse.getHomePage.SubCategoriesItem

/**
 * Pages of the home page's discover section: one HairCategoryTabFragment per subcategory, titled
 * with its name. Each page searches by the subcategory id and hands its tab index on to product
 * detail, as the other home page lists hand on their list position.
 */
class HairCategoryAdapter(
    fragmentManager: FragmentManager,
    private val subCategories: List<SubCategoriesItem?>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = subCategories.size

    override fun getItem(position: Int): Fragment {
        // A null subcategory or a null id is searched as "0". The position goes on as text, so the
        // third tab hands on "2".
        return HairCategoryTabFragment.newInstance(subCategories[position]?.id ?: "0", position.toString())
    }

    /**
     * A null subcategory gives a tab with no title.
     */
    override fun getPageTitle(position: Int): CharSequence? = subCategories[position]?.name
}
