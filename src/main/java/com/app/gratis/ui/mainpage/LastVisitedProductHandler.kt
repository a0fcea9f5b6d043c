/*
 * Refreshes the favorite flag on copies of the fragment's last-visited entries from a favorites
 * list, then shows them in the recycler's adapter without duplicates and newest first.
 */
package com.app.gratis.ui.mainpage

import android.view.View
import com.app.gratis.db.entities.FavoriteEntity

internal class LastVisitedProductHandler(private val fragment: MainPageFragment) :
    (List<FavoriteEntity?>?) -> Unit {

    override operator fun invoke(favoriteList: List<FavoriteEntity?>?) {
        val lastVisitedListCopy = fragment.lastVisitedList.map {
            it.copy()
        }.toMutableList()
        val entityToSave = lastVisitedListCopy.filter {
            // A null favoriteList makes both this test and the next one fail, so every copied flag
            // stays as it was.
            favoriteList?.map { fav -> fav?.type }?.contains(it.contentId) == true
        }
        entityToSave.forEach {
            it.favorite = true
        }
        val setToBeFalse = lastVisitedListCopy.filter {
            favoriteList?.map { fav -> fav?.type }?.contains(it.contentId) == false
        }
        setToBeFalse.forEach {
            it.favorite = false
        }
        fragment.binding?.lastVisitedContainer?.visibility = View.VISIBLE
        if (fragment.binding?.lastVisitedRecycler?.adapter != null) {
            val adapter: LastVisitedAdapter =
                fragment.binding?.lastVisitedRecycler?.adapter as LastVisitedAdapter
            val contentIdSet = HashSet<Any?>()
            // HashSet.add returns false for a repeated contentId, so only the first entry with
            // each id is kept before sorting.
            adapter.submitList(lastVisitedListCopy.filter {
                contentIdSet.add(it.contentId)
            }.sortedWith(LastVisitedDescendingComparator()))
            fragment.binding?.lastVisitedRecycler?.adapter?.notifyDataSetChanged()
            // The full copy, duplicates included, replaces the fragment's list only when an
            // adapter exists.
            fragment.lastVisitedList = lastVisitedListCopy
        }
    }
}
