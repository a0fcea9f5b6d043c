/*
 * Builds the home page's outgoing directions to product detail, a category's list, all categories
 * and the scanner. Arguments go into a Bundle under fixed keys, and actions without arguments get
 * an empty Bundle.
 */
package com.app.gratis.ui.mainpage

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.gratis.service.retterRequest.SearchRequest
import com.selvovo.android.R

/**
 * Safe-args directions of mainPageFragment (res/xml/nav_graph.xml). The discover and best-seller
 * tabs, which live inside the home page, navigate through the same actions.
 */
class MainPageFragmentDirections private constructor() {

    /**
     * Because arguments default to an empty Bundle, getAll and getCamera pass only an action id.
     */
    private data class ActionDirections(
        override val actionId: Int,
        override val arguments: Bundle = Bundle()
    ) : NavDirections

    companion object {
        /** Product detail; its Args read the same keys. */
        fun getDetail(
            id: String,
            productId: String?,
            image: String?,
            position: String?,
            isFavorite: Boolean
        ): NavDirections = ActionDirections(R.id.getDetail, Bundle().apply {
            // id is required, but productId, image and position may be null. position is a String,
            // so the tabs hand their index on as text; for example, tab 2 passes "2".
            putString("id", id)
            putString("productId", productId)
            putString("image", image)
            putString("position", position)
            putBoolean("isFavorite", isFavorite)
        })

        /** Product list of one category. */
        fun getCategory(
            searchRequest: SearchRequest,
            isSearchResult: Boolean,
            categoryTag: String?
        ): NavDirections = ActionDirections(R.id.getCategory, Bundle().apply {
            // These are the same three keys as the filter and price directions, so the product
            // list reads one set of arguments whichever screen opened it.
            putParcelable("searchRequest", searchRequest)
            putBoolean("isSearchResult", isSearchResult)
            putString("categoryTag", categoryTag)
        })

        /** All categories. */
        fun getAll(): NavDirections = ActionDirections(R.id.getAll)

        /** Barcode scanner. */
        fun getCamera(): NavDirections = ActionDirections(R.id.getCamera)
    }
}
