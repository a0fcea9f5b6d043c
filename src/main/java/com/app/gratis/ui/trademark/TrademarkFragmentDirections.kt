/*
 * Builds the navigation action from the brand page to the product list and packs its arguments
 * into a Bundle under the keys the destination reads back.
 */
package com.app.gratis.ui.trademark

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.gratis.service.retterRequest.SearchRequest
import com.selvovo.android.R

/** Safe-args directions of trademarkFragment (res/xml/nav_graph.xml). */
class TrademarkFragmentDirections private constructor() {

    /**
     * Pairs an action id with its argument Bundle as a NavDirections value, so
     * NavController.navigate can take it directly.
     */
    private data class ActionDirections(
        override val actionId: Int,
        override val arguments: Bundle = Bundle()
    ) : NavDirections

    companion object {
        /** The product list of a brand, titled with the brand's name. */
        fun trademarkToProducts(
            searchRequest: SearchRequest,
            isSearchResult: Boolean,
            categoryTag: String?
        ): NavDirections = ActionDirections(R.id.trademarkToProducts, Bundle().apply {
            // These keys must match the destination's argument names; categoryTag may be null, and
            // putString stores it as a null string.
            putParcelable("searchRequest", searchRequest)
            putBoolean("isSearchResult", isSearchResult)
            putString("categoryTag", categoryTag)
        })
    }
}
