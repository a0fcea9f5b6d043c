/*
 * Serves a fixed list of fragments as pager pages and titles each page by its position.
 */
package com.app.gratis.ui.storeList

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The pages of the store-list tab screen: a list page, then the map. Tab titles are "Liste" for
 * every page but the last, which is "Harita".
 */
class TabLayoutAdapter(fragmentManager: FragmentManager, private val fragments: List<Fragment>) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * With two pages, position 0 is Liste and 1 is Harita; a single page is titled Harita.
     */
    override fun getPageTitle(position: Int): CharSequence =
        if (position == fragments.size - 1) "Harita" else "Liste"
}
