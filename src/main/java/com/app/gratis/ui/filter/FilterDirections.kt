/*
 * Builds the filter screen's three exits: the price range screen, a single filter's value list,
 * and the filtered product list. Each takes the current SearchRequest as a Parcelable, so the next
 * screen keeps the user's query and filters, with flags and a title or category beside it.
 */
package com.app.gratis.ui.filter

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.gratis.service.retterRequest.SearchRequest
import com.app.gratis.service.retterResponse.filter.AggregationsItem
import com.app.gratis.service.retterResponse.filter.FilterResponse
import com.selvovo.android.R

/** Safe-args directions of filterFragment (res/xml/nav_graph.xml). */
class FilterDirections private constructor() {

    /**
     * Navigation uses actionId for the destination and hands arguments to it.
     */
    private data class ActionDirections(
        override val actionId: Int,
        override val arguments: Bundle = Bundle()
    ) : NavDirections

    companion object {
        /** The price range screen, with the current request and the filters it offers. */
        fun priceFilter(
            categoryId: String?,
            isSearch: Boolean,
            priceFragmentAtt: SearchRequest,
            priceFragmentDetail: FilterResponse
        ): NavDirections = ActionDirections(R.id.priceFilter, Bundle().apply {
            // categoryId may be null and is still stored under its key.
            putString("categoryId", categoryId)
            putBoolean("isSearch", isSearch)
            putParcelable("priceFragmentAtt", priceFragmentAtt)
            putParcelable("priceFragmentDetail", priceFragmentDetail)
        })

        /**
         * The values of one filter: title is the list's title, isChildCategory whether the list is
         * a text search's results, isDiscountPage whether only the sort options show.
         */
        fun valueFilter(
            searchRequest: SearchRequest,
            aggregationsItem: AggregationsItem,
            title: String?,
            isChildCategory: Boolean,
            isDiscountPage: Boolean
        ): NavDirections = ActionDirections(R.id.valueFilter, Bundle().apply {
            putParcelable("searchRequest", searchRequest)
            putParcelable("aggregationsItem", aggregationsItem)
            putString("title", title)
            // Keys are renamed here: isChildCategory goes under source and isDiscountPage under
            // showSortOnly, which is what the value screen must read.
            putBoolean("source", isChildCategory)
            putBoolean("showSortOnly", isDiscountPage)
        })

        /** The product list for the filtered request; it replaces the list the filter came from. */
        fun toResults(
            searchRequest: SearchRequest,
            isSearch: Boolean,
            categoryId: String?
        ): NavDirections = ActionDirections(R.id.filterToResults, Bundle().apply {
            putParcelable("searchRequest", searchRequest)
            // Same keys as CategoryFragmentDirections.actionCategoryToSearch (searchRequest,
            // isSearchResult, categoryTag), so a filtered list reads its request the same way as
            // one opened from a category; here categoryTag carries the category id, not a name.
            putBoolean("isSearchResult", isSearch)
            putString("categoryTag", categoryId)
        })
    }
}
