/*
 * Builds the category screen's action to the product list, storing the search request as a
 * Parcelable next to the list's flag and title.
 */
package com.app.gratis.ui.category

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.gratis.service.retterRequest.SearchRequest
import com.selvovo.android.R

/** Safe-args directions of categoryFragment (res/xml/nav_graph.xml). */
class CategoryFragmentDirections private constructor() {

    private data class ActionDirections(
        override val actionId: Int,
        override val arguments: Bundle = Bundle()
    ) : NavDirections

    companion object {
        /**
         * The product list of a category: searchRequest filters by it, categoryName is the list's
         * title, subPage whether the list counts as a text search's results.
         */
        fun actionCategoryToSearch(
            searchRequest: SearchRequest,
            subPage: Boolean,
            categoryName: String?
        ): NavDirections = ActionDirections(R.id.actionCategoryToSearch, Bundle().apply {
            putParcelable("searchRequest", searchRequest)
            // Keys differ from parameter names: subPage is stored as isSearchResult and
            // categoryName as categoryTag, so readers must use those keys.
            putBoolean("isSearchResult", subPage)
            putString("categoryTag", categoryName)
        })
    }
}
