/*
 * Builds the NavDirections that leave the search screen, each pairing an action id with a Bundle
 * of arguments for the destination.
 */
package com.app.gratis.ui.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.gratis.service.retterRequest.SearchRequest
import com.selvovo.android.R

/** Safe-args directions of searchFragment (res/xml/nav_graph.xml). */
class SearchDirections private constructor() {

    /**
     * An action without arguments gets a fresh empty Bundle.
     */
    private data class ActionDirections(
        override val actionId: Int,
        override val arguments: Bundle = Bundle()
    ) : NavDirections

    companion object {
        /** The results of a search: the product list with the request, titled with the query. */
        fun toResults(
            searchRequest: SearchRequest,
            isSearchResult: Boolean,
            categoryTag: String?
        ): NavDirections = ActionDirections(R.id.searchToResults, Bundle().apply {
            // These keys must match the argument names of the results destination; a null
            // categoryTag is stored as a null string.
            putParcelable("searchRequest", searchRequest)
            putBoolean("isSearchResult", isSearchResult)
            putString("categoryTag", categoryTag)
        })

        /** Barcode scanner. */
        fun toCamera(): NavDirections = ActionDirections(R.id.searchToCamera)
    }
}
