/*
 * Builds the direction from filterInnerFragment to the product list and stores the request, title
 * and search flag in a Bundle.
 */
package com.app.gratis.ui.filterInner

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.gratis.service.retterRequest.SearchRequest
import com.selvovo.android.R

/** Safe-args directions of filterInnerFragment (res/xml/nav_graph.xml). */
class FilterInnerFragmentDirections private constructor() {

    private data class ActionDirections(
        override val actionId: Int,
        override val arguments: Bundle = Bundle()
    ) : NavDirections

    companion object {
        /** The product list for the request; it replaces the list the filter came from. */
        fun actionFilterInnerToSearchResults(
            searchRequest: SearchRequest,
            title: String?,
            source: Boolean
        ): NavDirections = ActionDirections(R.id.actionFilterInnerToSearchResults, Bundle().apply {
            // The names change here: source is stored under isSearchResult and title under
            // categoryTag, the same keys that getCategory and the price sheet write for the
            // product list.
            putParcelable("searchRequest", searchRequest)
            putBoolean("isSearchResult", source)
            putString("categoryTag", title)
        })
    }
}
