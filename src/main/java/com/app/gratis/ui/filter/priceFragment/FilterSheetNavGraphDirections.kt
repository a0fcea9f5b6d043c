/*
 * Builds the NavDirections that carry a priced request from priceFragment to the product list, and
 * packs the arguments into a Bundle under fixed keys.
 */
package com.app.gratis.ui.filter.priceFragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.gratis.service.retterRequest.SearchRequest
import com.selvovo.android.R

/** Safe-args directions of priceFragment (res/xml/nav_graph.xml). */
class FilterSheetNavGraphDirections private constructor() {

    /**
     * Pairs an action id with its arguments, and the argument Bundle defaults to empty.
     */
    private data class ActionDirections(
        override val actionId: Int,
        override val arguments: Bundle = Bundle()
    ) : NavDirections

    companion object {
        /** The product list for the priced request; it replaces the list the filter came from. */
        fun actionPriceFragmentDestToSheetResultsDest(
            searchRequest: SearchRequest,
            isSearchResult: Boolean,
            categoryTag: String?
        ): NavDirections = ActionDirections(R.id.actionPriceFragmentDestToSheetResultsDest, Bundle().apply {
            // The keys searchRequest, isSearchResult and categoryTag must match what the list's
            // Args read; a null categoryTag is stored as null and read back as null.
            putParcelable("searchRequest", searchRequest)
            putBoolean("isSearchResult", isSearchResult)
            putString("categoryTag", categoryTag)
        })
    }
}
