/*
 * Builds the NavDirections that the product page navigates with, each an id plus a Bundle of
 * arguments. Login reuses LoginFragmentArgs.toBundle, so its keys match what the login screen
 * reads. The search action writes the productListFragment argument keys by hand.
 */
package com.app.gratis.ui.productDetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.app.gratis.service.retterRequest.SearchRequest
import com.app.gratis.ui.login.LoginFragmentArgs
import com.selvovo.android.R

/** Directions of the product page and its tabs: to a keyword's products, to login and to the loyalty card. */
class ProductNavDirections private constructor() {

    /**
     * arguments defaults to an empty Bundle, which actionGratisCardCreated relies on.
     */
    private data class ActionDirections(
        override val actionId: Int,
        override val arguments: Bundle = Bundle()
    ) : NavDirections

    /**
     * actionToLogin and actionGratisCardCreated pass destination ids rather than action ids, which
     * NavController.navigate also accepts.
     */
    companion object {
        /** Login, with what to resume afterwards (LoginFragmentArgs). */
        fun actionToLogin(
            productId: String?,
            productName: String?,
            type: String?,
            parcelableType: String?,
            parcelable: Parcelable?,
            quantity: Int,
            autoLogin: Boolean
        ): NavDirections = ActionDirections(
            R.id.loginFragment,
            LoginFragmentArgs(productId, productName, type, parcelableType, parcelable, quantity, autoLogin).toBundle()
        )

        /**
         * The product list of a search: a keyword of the features tab, shown as the list's title
         * (ProductListFragmentArgs: searchRequest, isSearchResult, categoryTag).
         */
        fun action(
            searchRequest: SearchRequest,
            navigationIsShowSearch: Boolean,
            searchKeyword: String?
        ): NavDirections = ActionDirections(R.id.actionDetailToProducts, Bundle().apply {
            putParcelable("searchRequest", searchRequest)
            // navigationIsShowSearch goes under isSearchResult and the keyword under categoryTag.
            // These keys must stay equal to the ones ProductListFragmentArgs.fromBundle reads.
            putBoolean("isSearchResult", navigationIsShowSearch)
            putString("categoryTag", searchKeyword)
        })

        /** The loyalty card screen, once a card has been made and verified. */
        fun actionGratisCardCreated(): NavDirections = ActionDirections(R.id.gratisCardFragment)
    }
}
